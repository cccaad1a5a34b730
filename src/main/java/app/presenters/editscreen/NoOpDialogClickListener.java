/*
 * Dialog click listener whose onClick does nothing with its arguments; the private constructor
 * leaves INSTANCE as the only instance.
 */
package app.presenters.editscreen;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    private NoOpDialogClickListener() {
    }

    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
