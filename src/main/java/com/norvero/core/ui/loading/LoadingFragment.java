/*
 * Shows a loading screen with a spinning progress bar and one line of text. The text comes from
 * the fragment's arguments, and a white multiply color filter is applied to the spinner's
 * drawable.
 */
package com.norvero.core.ui.loading;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.loading.LoadingPresenter;
import app.loading.LoadingView;
import com.norvero.texta.R;

import com.arellomobile.mvp.MvpAppCompatFragment;

public class LoadingFragment extends MvpAppCompatFragment implements LoadingView {
    public LoadingPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = layoutInflater.inflate(R.layout.loading_layout, viewGroup, false);
        Bundle arguments = getArguments();
        // If the arguments are missing, or the "loadingMsg" key is absent, the message is empty,
        // so the text view shows nothing instead of failing.
        String message = arguments != null ? arguments.getString("loadingMsg", "") : "";
        ((ProgressBar) view.findViewById(R.id.loadingBar)).getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        ((AppCompatTextView) view.findViewById(R.id.msg)).setText(message);
        return view;
    }
}
