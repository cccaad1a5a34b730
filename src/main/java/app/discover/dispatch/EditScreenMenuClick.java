package app.discover.dispatch;

import android.view.View;

public final class EditScreenMenuClick implements View.OnClickListener {
    private final FontItemViewHolder menu;

    public EditScreenMenuClick(FontItemViewHolder menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // Sends the click and its view to the given font item holder.
        menu.onItemClick(view);
    }
}
