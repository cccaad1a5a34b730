package app.masks.panel.holder;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.c.a.b_2;
import c.c.a.i_2;
import c.c.a.j_2;
import app.core.editor.AppIds;
import app.core.editor.ViewIds;
import c.g.a.masks.Mask;
import app.masks.panel.model.ExpandGroup;
import app.masks.panel.model.MaskItem;
import app.masks.panel.model.PanelItem;

/**
 * Holder for both expand rows and mask rows, which share one layout.
 */
public class MaskViewHolder extends BaseItemViewHolder {

    public ImageView image;
    public PanelItem item;
    public TextView name;
    public View lock;

    public MaskViewHolder(View itemView) {
        super(itemView);
        lock = itemView.findViewById(ViewIds.lock);
        image = (ImageView) itemView.findViewById(ViewIds.image);
        name = (TextView) itemView.findViewById(ViewIds.name);
        itemView.setOnClickListener(new MaskClickListener(this));
    }

    public void onMaskClick(View view) {
        // Sends the item bound most recently, so it must be bound before a click.
        listener.onItemAction(item, c());
    }

    @Override
    public void bindItem(PanelItem item) {
        this.item = item;
        Mask mask;
        int contourRes = 0;
        int textBackgroundRes = 0;
        // FOLD rows never reach this holder, so that case does nothing.
        switch (item.getType()) {
            case FOLD:
                break;

            case EXPAND:
                ExpandGroup expandItem = (ExpandGroup) item;
                // A group that has masks shows its first mask; an empty group shows its image and
                // name.
                if (!expandItem.masks.isEmpty()) {
                    mask = expandItem.masks.get(0).mask;
                    name.setText(mask.info.name);
                    b_2.a(image).a(mask.uri).a(image);
                } else {
                    image.setImageResource(expandItem.imageRes);
                    name.setText(expandItem.group.name);
                }
                contourRes = AppIds.mask_item_contour;
                textBackgroundRes = AppIds.mask_item_text_bg;
                a.setBackgroundResource(contourRes);
                name.setBackgroundResource(textBackgroundRes);
                break;

            case MASK:
                MaskItem maskItem = (MaskItem) item;
                mask = maskItem.mask;
                // The label is the prefix followed by the number; a prefix "M" and number 3 make
                // "M3".
                String text = maskItem.mask.info.prefix + maskItem.number;
                name.setText(text);

                // Load the mask preview from its uri into the image view
                j_2 requestManager = b_2.a(image);
                Uri uri = Uri.parse(mask.uri);
                i_2 request = new i_2(requestManager.b_4, requestManager, Drawable.class, requestManager.c_4);
                request.G = uri;
                request.J = true;
                request.a(image);
                // The background shape follows the mask's place in its group so the rows join up
                // visually.
                switch (maskItem.position) {
                    case START:
                        contourRes = AppIds.start_mask_item_contour;
                        textBackgroundRes = AppIds.start_mask_item_text_bg;
                        break;

                    case MIDDLE:
                        contourRes = AppIds.middle_mask_item_contour;
                        textBackgroundRes = AppIds.middle_mask_item_text_bg;
                        break;

                    case END:
                        contourRes = AppIds.end_mask_item_contour;
                        textBackgroundRes = AppIds.end_mask_item_text_bg;
                        break;
                }
                a.setBackgroundResource(contourRes);
                name.setBackgroundResource(textBackgroundRes);
                // The lock icon is shown only for locked masks, and gone for the rest.
                lock.setVisibility(mask.locked ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
