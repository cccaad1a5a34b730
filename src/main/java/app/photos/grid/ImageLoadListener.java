/*
 * Glide request listener for one grid item: it hides the loading bar when the load ends and shows
 * or hides the author credit. On success it turns the attribution HTML into styled text, swaps
 * each link span for a NoUnderlineUrlSpan at the same range, and makes the text respond to link
 * taps. Both callbacks return false so Glide goes on to apply the result or failure to the target
 * itself.
 */
package app.photos.grid;

import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import app.gl.util.NoUnderlineUrlSpan;
import app.ui.binding2.ImageItemBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final ImageViewHolder holder;

    public ImageLoadListener(ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        holder.binding.loadingBar.setVisibility(View.GONE);
        // A failed load also hides the credits, so no author line is shown under an empty slot.
        holder.binding.creditsLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        ImageItemBinding binding = holder.binding;
        binding.loadingBar.setVisibility(View.GONE);
        if (!holder.info.getAttributionHtml().isEmpty()) {
            String attributionHtml = holder.info.getAttributionHtml();

            binding.creditsText.setClickable(true);
            // LinkMovementMethod is what lets a tap on a link span in the TextView open its URL.
            binding.creditsText.setMovementMethod(LinkMovementMethod.getInstance());
            // Parsing the HTML turns the anchor into a URLSpan, which the loop below replaces.
            //noinspection deprecation
            binding.creditsText.setText(Html.fromHtml(attributionHtml));

            TextView view = binding.creditsText;
            // The text is copied into a SpannableString so spans can be removed and added, then
            // set back on the view.
            SpannableString spannable = new SpannableString(view.getText());
            URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);

            for (URLSpan span : spans) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);

                // The new span reuses the old URL and range; the flag value 0 is passed as given.
                spannable.setSpan(new NoUnderlineUrlSpan(span.getURL()), start, end, 0);
            }
            view.setText(spannable);

            binding.creditsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.creditsLayout.setVisibility(View.GONE);
        }
        // Returning false leaves Glide to place the loaded image into the ImageView.
        return false;
    }
}
