/*
 * Holder for mask and expand rows, which share one layout with an image, a name label and a lock
 * icon. bindItem fills these by item type. An expand group shows its first mask, or its own image
 * resource and group label when it is empty. A mask item shows its numbered code, its preview, a
 * contour chosen by its position in its group, and its lock state. Clicking the row reports the
 * bound item to the listener.
 */
package app.masks.panel.holder;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.norvero.texta.R;
import c.g.a.masks.Mask;
import app.masks.panel.model.ExpandGroup;
import app.masks.panel.model.MaskItem;
import app.masks.panel.model.PanelItem;

public class MaskViewHolder extends BaseItemViewHolder {

    public ImageView image;
    public PanelItem item;
    public TextView name;
    public View lock;

    public MaskViewHolder(View itemView) {
        super(itemView);
        lock = itemView.findViewById(R.id.lock);
        image = itemView.findViewById(R.id.image);
        name = itemView.findViewById(R.id.name);
        itemView.setOnClickListener(new MaskClickListener(this));
    }

    public void onMaskClick(View view) {
        listener.onItemAction(item, getAdapterPosition());
    }

    @Override
    public void bindItem(PanelItem item) {
        this.item = item;
        Mask mask;
        // These stay 0 only if no case below assigns them, since the mask case sets both for each
        // of the three positions.
        int contourRes = 0;
        int textBackgroundRes = 0;
        switch (item.getType()) {
            // Fold items are given FoldViewHolder by the adapter, so this case leaves the row
            // untouched.
            case FOLD:
                break;

            case EXPAND:
                ExpandGroup expandItem = (ExpandGroup) item;
                // An empty group has no mask to preview, so the group's own image resource and
                // label are shown instead.
                if (!expandItem.masks.isEmpty()) {
                    mask = expandItem.masks.get(0).mask;
                    name.setText(mask.type.label);
                    // Glide cancels any earlier request on this image before loading, so a
                    // recycled row does not show a stale preview.
                    Glide.with(image).load(mask.previewPath).into(image);
                } else {
                    image.setImageResource(expandItem.imageRes);
                    name.setText(expandItem.group.label);
                }
                contourRes = R.drawable.mask_item_contour;
                textBackgroundRes = R.drawable.mask_item_text_bg;
                itemView.setBackgroundResource(contourRes);
                name.setBackgroundResource(textBackgroundRes);
                break;

            case MASK:
                MaskItem maskItem = (MaskItem) item;
                mask = maskItem.mask;
                // Joins the type code with the item number, so code "A" and number 2 give "A2".
                String text = maskItem.mask.type.code + maskItem.number;
                name.setText(text);

                // Load the mask preview from its uri into the image view
                RequestManager requestManager = Glide.with(image);
                // Here previewPath is parsed as a Uri, while the expand case loads the path string
                // directly.
                Uri uri = Uri.parse(mask.previewPath);
                RequestBuilder<Drawable> request = requestManager.asDrawable();
                request.load(uri);
                request.into(image);
                // The item's place in its group picks a matching pair of contour and label
                // backgrounds.
                switch (maskItem.position) {
                    case START:
                        contourRes = R.drawable.start_mask_item_contour;
                        textBackgroundRes = R.drawable.start_mask_item_text_bg;
                        break;

                    case MIDDLE:
                        contourRes = R.drawable.middle_mask_item_contour;
                        textBackgroundRes = R.drawable.middle_mask_item_text_bg;
                        break;

                    case END:
                        contourRes = R.drawable.end_mask_item_contour;
                        textBackgroundRes = R.drawable.end_mask_item_text_bg;
                        break;
                }
                itemView.setBackgroundResource(contourRes);
                name.setBackgroundResource(textBackgroundRes);
                // Set on every bind, because a recycled holder keeps the visibility from its
                // previous item.
                lock.setVisibility(mask.locked ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
