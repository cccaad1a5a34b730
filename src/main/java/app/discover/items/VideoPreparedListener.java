/*
 * MediaPlayer prepared callback for a card's video; it hands off to the holder, which starts
 * playback and hides the loading bar.
 */
package app.discover.items;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final DiscoverItemHolder holder;

    public VideoPreparedListener(DiscoverItemHolder discoverItemHolder) {
        this.holder = discoverItemHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.holder.onVideoPrepared(mediaPlayer);
    }
}
