/*
 * Hosts the text editor's widgets and forwards each input to EditTextPresenter, which answers
 * through the EditTextView setters. onCreate copies the editTextLayer argument into the presenter
 * before any view exists, then onCreateView wires the edit box, buttons, font list, colour list
 * and sliders. The font and colour lists also act as snap pickers: when a user drag comes to rest,
 * SnapCallback finds the item nearest the list's centre and posts a task for it. One spacing
 * slider serves both letter and line spacing; the lineSpacingSlider flag, set by whichever spacing
 * button is made active, picks the conversion between progress and spacing. The fonts panel and
 * the colour list are shown one at a time, and the keyboard button closes both.
 */
package com.norvero.core.ui.editTextScreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.core.ui.views.AutoFitEditText;
import com.norvero.texta.R;

import java.util.List;

import app.discover.dispatch.HslClickListener;
import app.discover.dispatch.AlignEndClickListener;
import app.discover.dispatch.FontsClickListener;
import app.discover.dispatch.AlignCenterClickListener;
import app.discover.dispatch.SelectColorTask;
import app.discover.dispatch.ShowFontItemsTask;
import app.discover.dispatch.DropperClickListener;
import app.discover.dispatch.EditTextPresenter;
import app.discover.dispatch.ColorsClickListener;
import app.discover.dispatch.LineSpacingClickListener;
import app.discover.dispatch.LetterSpacingClickListener;
import app.discover.dispatch.KeyboardClickListener;
import app.discover.dispatch.AlignStartClickListener;
import app.discover.dispatch.EditTextTouchListener;
import app.discover.dispatch.EditTextView;
import app.discover.dispatch.FontItem;
import app.discover.dispatch.FontItemAdapter;
import app.discover.dispatch.ForwardingCallback;
import app.discover.dispatch.DoneClickListener;
import app.discover.dispatch.OpenClickListener;
import app.discover.dispatch.CancelClickListener;
import app.discover.dispatch.ScrollToFontTask;
import app.discover.dispatch.ColorSnapTask;
import app.discover.dispatch.FontSnapTask;
import app.ui.colors.picker.ColorAdapter;
import app.ui.colors.picker.ColorItem;
import c.g.a.events.core.Event;
import c.g.a.widget.SimpleSeekBarListener;

/**
 * The text editor: the text over the canvas and ten buttons: fonts, colours, left / centre / right
 * alignment, letter spacing, line spacing, HSL sliders, eyedropper and keyboard. Done adds (or, with
 * the "editTextLayer" argument, replaces) the text layer; cancel closes it.
 */
public class EditTextScreenFragment extends MvpAppCompatFragment implements EditTextView {

    /**
     * Not created here; onCreate writes to it before the view exists, so it must be assigned
     * before onCreate runs.
     */
    public EditTextPresenter presenter;

    public AutoFitEditText editText;
    public View fontsPanel;
    public RecyclerView fontsRV;
    public RecyclerView colorsRV;
    public View hslPanel;
    public SeekBar spacingSlider;
    public SeekBar hueSlider, saturationSlider, lightnessSlider;
    public View letterSpacingBtn, lineSpacingBtn, openBtn;
    public FontItemAdapter fontAdapter;
    public ColorAdapter colorAdapter;
    // Spacing slider range: letter spacing -0.2..0.8 em, line spacing 0.5..2.5.
    public boolean lineSpacingSlider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // No arguments bundle, or a bundle without the key, both give false.
        presenter.editTextLayer = args != null && args.getBoolean("editTextLayer", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_text_screen, container, false);
        view.setOnTouchListener(new EditTextTouchListener(this));
        editText = view.findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the whole text to the presenter, including edits made by
                // setText, since setText also fires this watcher.
                presenter.onTextChanged(s.toString());
            }
        });
        view.findViewById(R.id.doneBtn).setOnClickListener(new DoneClickListener(this));
        openBtn = view.findViewById(R.id.openBtn);
        openBtn.setOnClickListener(new OpenClickListener(this));
        view.findViewById(R.id.cancelBtn).setOnClickListener(new CancelClickListener(this));
        view.findViewById(R.id.btn1).setOnClickListener(new FontsClickListener(this));
        view.findViewById(R.id.btn2).setOnClickListener(new ColorsClickListener(this));
        view.findViewById(R.id.btn3).setOnClickListener(new AlignStartClickListener(this));
        view.findViewById(R.id.btn4).setOnClickListener(new AlignCenterClickListener(this));
        view.findViewById(R.id.btn5).setOnClickListener(new AlignEndClickListener(this));
        letterSpacingBtn = view.findViewById(R.id.btn6);
        letterSpacingBtn.setOnClickListener(new LetterSpacingClickListener(this));
        lineSpacingBtn = view.findViewById(R.id.btn7);
        lineSpacingBtn.setOnClickListener(new LineSpacingClickListener(this));
        view.findViewById(R.id.btn8).setOnClickListener(new HslClickListener(this));
        view.findViewById(R.id.btn9).setOnClickListener(new DropperClickListener(this));
        view.findViewById(R.id.btn10).setOnClickListener(new KeyboardClickListener(this));

        fontsPanel = view.findViewById(R.id.fontsPanel);
        fontsRV = view.findViewById(R.id.fontsRV);
        // Default vertical orientation, so the font snap measures distance along the list's
        // height.
        fontsRV.setLayoutManager(new LinearLayoutManager(requireContext()));
        fontAdapter = new FontItemAdapter(new ForwardingCallback(presenter));
        fontsRV.setAdapter(fontAdapter);
        // An inner class, so it can reach fontAdapter and presenter of this fragment.
        fontsRV.addOnScrollListener(new FontPickerCallback());

        colorsRV = view.findViewById(R.id.colorsRV);
        colorsRV.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // A tap on a colour goes through selectColor with its position, the same path the colour
        // snap ends in.
        colorAdapter = new ColorAdapter((item, position) -> selectColor(position));
        colorsRV.setAdapter(colorAdapter);
        colorsRV.addOnScrollListener(new ColorPickerCallback());

        hslPanel = view.findViewById(R.id.hslPanel);
        hueSlider = view.findViewById(R.id.hueSlider);
        saturationSlider = view.findViewById(R.id.saturationSlider);
        lightnessSlider = view.findViewById(R.id.lightnessSlider);
        // One listener serves all three sliders and always reads all three current positions, so
        // the presenter gets a full triple whichever slider moved. Hue goes as raw progress;
        // saturation and lightness are divided by 100, so progress 50 becomes 0.5. The fromUser
        // check keeps setColor's hueSlider.setProgress from echoing back to the presenter.
        SimpleSeekBarListener hslListener = new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    presenter.onHslChanged(hueSlider.getProgress(), saturationSlider.getProgress() / 100f,
                            lightnessSlider.getProgress() / 100f);
                }
            }
        };
        hueSlider.setOnSeekBarChangeListener(hslListener);
        saturationSlider.setOnSeekBarChangeListener(hslListener);
        lightnessSlider.setOnSeekBarChangeListener(hslListener);

        spacingSlider = view.findViewById(R.id.spacingSlider);
        spacingSlider.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The fromUser check stops setSpacingSliderValue from feeding its own value
                    // back as a user change.
                    presenter.onSpacingChanged(sliderToSpacing(progress));
                }
            }
        });
        return view;
    }

    /**
     * Line spacing: 0.5 + progress / 50, so progress 50 gives 1.5 and 100 gives 2.5. Letter
     * spacing: -0.2 + progress / 100, so progress 20 gives 0 and 100 gives 0.8.
     */
    public final float sliderToSpacing(int progress) {
        return lineSpacingSlider ? 0.5f + progress / 50f : -0.2f + progress / 100f;
    }

    /**
     * Inverse of sliderToSpacing, rounded to a whole step. Line spacing 1.23 gives (1.23 - 0.5) *
     * 50 = 36.5, rounded to 37, which maps back to 1.24, so values off the step grid come back
     * slightly changed.
     */
    public final int spacingToSlider(float value) {
        return Math.round(lineSpacingSlider ? (value - 0.5f) * 50f : (value + 0.2f) * 100f);
    }

    // Fonts
    public void onFontsClick(View view) {
        // Visibility is read before anything is hidden, so a second tap closes the panel; the
        // colour list is hidden either way.
        boolean show = fontsPanel.getVisibility() != View.VISIBLE;
        hideKeyboard();
        colorsRV.setVisibility(View.GONE);
        fontsPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Colours
    public void onColorsClick(View view) {
        boolean show = colorsRV.getVisibility() != View.VISIBLE;
        hideKeyboard();
        fontsPanel.setVisibility(View.GONE);
        colorsRV.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onAlignStartClick(View view) {
        // ALIGN_NORMAL is the start side and ALIGN_OPPOSITE the end side, which setAlignment turns
        // into START and END gravity.
        presenter.onAlignmentClick(Layout.Alignment.ALIGN_NORMAL);
    }

    public void onAlignCenterClick(View view) {
        presenter.onAlignmentClick(Layout.Alignment.ALIGN_CENTER);
    }

    public void onAlignEndClick(View view) {
        presenter.onAlignmentClick(Layout.Alignment.ALIGN_OPPOSITE);
    }

    public void onLetterSpacingClick(View view) {
        presenter.onLetterSpacingClick();
    }

    public void onLineSpacingClick(View view) {
        presenter.onLineSpacingClick();
    }

    public void onHslClick(View view) {
        presenter.onHslClick();
    }

    public void onDropperClick(View view) {
        presenter.onDropperClick();
    }

    // Keyboard
    public void onKeyboardClick(View view) {
        hideFonts();
        colorsRV.setVisibility(View.GONE);
        // Focus comes first because the input method shows the keyboard for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void onDoneClick(View view) {
        hideKeyboard();
        // A null Editable is sent as an empty string, so the presenter always gets a non-null
        // text.
        presenter.onDone(editText.getText() == null ? "" : editText.getText().toString());
    }

    public void onOpenClick(View view) {
        presenter.onOpenClick();
    }

    public void onCancelClick(View view) {
        hideKeyboard();
        presenter.onCancel();
    }

    /** A touch on the free space closes the panels. */
    public boolean onScreenTouch(View view, MotionEvent event) {
        // Only the first touch of a gesture closes the panels; returning false leaves the event
        // unconsumed for the view's own handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            hideFonts();
            colorsRV.setVisibility(View.GONE);
        }
        return false;
    }

    /** Chooses the colour at this index of the colour list. */
    public void selectColor(int index) {
        presenter.onColorSelected(index);
    }

    /**
     * Jumps without animation and without a drag, so the font snap callback does not apply
     * anything.
     */
    public void scrollToFont(int index) {
        fontsRV.scrollToPosition(index);
    }

    @SuppressWarnings("unchecked")
    public void showFontItems(List items) {
        fontAdapter.items.clear();
        fontAdapter.items.addAll(items);
        fontAdapter.notifyDataSetChanged();
    }

    /** The child of the list nearest to its centre, or null. */
    public static View centreChild(RecyclerView list) {
        // Compares each attached child's midpoint with the list's midpoint along the scroll axis.
        // With width 600 the centre is 300; midpoints 150, 350 and 550 give distances 150, 50 and
        // 250, so the second child wins. The strict comparison keeps the first child on a tie; a
        // list with no children gives null.
        View best = null;
        float centre = list.getLayoutManager().canScrollHorizontally() ? list.getWidth() / 2f : list.getHeight() / 2f;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            float mid = list.getLayoutManager().canScrollHorizontally()
                    ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            if (Math.abs(mid - centre) < bestDistance) {
                bestDistance = Math.abs(mid - centre);
                best = child;
            }
        }
        return best;
    }

    /** When a list comes to rest after a drag, the item in its middle is applied. */
    public abstract class SnapCallback extends RecyclerView.OnScrollListener {
        /**
         * Set by a user drag, so only a drag, including a fling that follows it, leads to a snap;
         * scrollToPosition never enters the dragging state and applies nothing.
         */
        public boolean dragged;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                dragged = true;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged) {
                dragged = false;
                View child = centreChild(recyclerView);
                if (child != null) {
                    // The child's adapter position may be RecyclerView.NO_POSITION, -1, which
                    // applyItem filters out. Posting defers the work until the current scroll
                    // callback has returned.
                    recyclerView.post(applyLater(recyclerView.getChildAdapterPosition(child), child));
                }
            }
        }

        /** The task, posted to the list, that applies the item at position. */
        public abstract Runnable applyLater(int position, View child);
    }

    /** When the font list comes to rest after a drag, the font in its middle is applied. */
    public class FontPickerCallback extends SnapCallback {
        @Override
        public Runnable applyLater(int position, View child) {
            // The task gets this callback, the position, a value of 0 and the child view.
            return new FontSnapTask(this, position, 0, child);
        }

        public void applyItem(int position, int value, View view) {
            // The bounds check drops -1 and positions past the end, such as a stale position after
            // the font list was replaced; value and view are not used.
            if (position >= 0 && position < fontAdapter.items.size()) {
                presenter.onFontItemSelected((FontItem) fontAdapter.getItem(position), position);
            }
        }
    }

    /** When the colour list comes to rest after a drag, the colour in its middle is applied. */
    public class ColorPickerCallback extends SnapCallback {
        @Override
        public Runnable applyLater(int position, View child) {
            return new ColorSnapTask(this, position, 0, child);
        }

        public void applyItem(int position, int value, View view) {
            // Only negative positions are filtered here; the selection is posted once more, to the
            // child view, before it reaches selectColor.
            if (position >= 0) {
                view.post(new SelectColorTask(EditTextScreenFragment.this, position));
            }
        }
    }

    // EditTextView

    @Override
    public void addFontItem(FontItem fontItem) {
        // Appends one font and notifies a single insert at the new last index, so rows already
        // shown are not rebound.
        fontAdapter.items.add(fontItem);
        fontAdapter.notifyItemInserted(fontAdapter.items.size() - 1);
    }

    @Override
    public void hideFonts() {
        fontsPanel.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void setActiveColorItem(int index) {
        // Scrolls at once, with no drag, so the colour snap does not fire.
        colorsRV.scrollToPosition(index);
    }

    @Override
    public void setActiveFontItem(int index) {
        // Posted to fontsRV like setFontItems, and posts on one view run in order, so a scroll
        // requested after a list change runs after the new items are in.
        fontsRV.post(new ScrollToFontTask(this, index));
    }

    @Override
    public void setAddFontBannerVisible(boolean visible) {
        openBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAlignment(Layout.Alignment alignment) {
        // ALIGN_NORMAL maps to START, ALIGN_OPPOSITE to END, and any other value, centre included,
        // to CENTER_HORIZONTAL; the text is always centred vertically.
        int gravity = alignment == Layout.Alignment.ALIGN_NORMAL ? Gravity.START
                : alignment == Layout.Alignment.ALIGN_OPPOSITE ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        editText.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setColor(int color) {
        editText.setTextColor(color);
        // Only the hue slider follows the new colour: colorToHSV gives hue in degrees, so a pure
        // blue puts it at 240. The saturation and lightness sliders keep their positions.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hueSlider.setProgress(Math.round(hsv[0]));
    }

    @Override
    public void setColorItems(List<ColorItem> list) {
        colorAdapter.items.clear();
        colorAdapter.items.addAll(list);
        colorAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCursorPositionToEnd() {
        // Places the cursor after the last character; null text puts it at 0.
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
    }

    @Override
    public void setFont(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    @Override
    public void setFontItems(List<FontItem> list) {
        // Posted so the list change happens outside any layout pass in progress.
        fontsRV.post(new ShowFontItemsTask(this, list));
    }

    @Override
    public void setHSLSlidersVisible(boolean visible) {
        hslPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLetterSpacing(float spacing) {
        editText.setLetterSpacing(spacing);
    }

    @Override
    public void setLetterSpacingBtnActive(boolean active) {
        // The two spacing buttons share one slider. Activating one points the slider's mapping at
        // it; deactivating one hides the slider only if the other is not active. Showing it is
        // left to showSpacingSlider.
        letterSpacingBtn.setActivated(active);
        if (active) {
            lineSpacingSlider = false;
        } else if (!lineSpacingBtn.isActivated()) {
            spacingSlider.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLineSpacing(float spacing) {
        editText.setLineSpacing(0f, spacing);
    }

    @Override
    public void setLineSpacingBtnActive(boolean active) {
        lineSpacingBtn.setActivated(active);
        if (active) {
            // setSpacingSliderValue converts with whichever mapping this flag holds when it runs,
            // so a value set before the button state changes uses the previous mapping.
            lineSpacingSlider = true;
        } else if (!letterSpacingBtn.isActivated()) {
            spacingSlider.setVisibility(View.GONE);
        }
    }

    /**
     * openBtn must be a Button in the layout, or this cast fails.
     */
    @Override
    public void setOpenBtnText(int resId) {
        ((android.widget.Button) openBtn).setText(resId);
    }

    @Override
    public void setSpacingSliderValue(float value) {
        // Rounds to the nearest slider step with the current spacing mapping.
        spacingSlider.setProgress(spacingToSlider(value));
    }

    @Override
    public void setText(String text) {
        editText.setText(text);
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSpacingSlider() {
        spacingSlider.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateColorItem(int index) {
        // Rebinds only that colour row, for example after its selected state changes.
        colorAdapter.notifyItemChanged(index);
    }

    @Override
    public void updateFontItem(int index) {
        fontAdapter.notifyItemChanged(index);
    }

    @Override
    public void handleMsg(Event e) {
        // Events and back presses are handed to the presenter unchanged.
        presenter.handleMsg(e);
    }

    @Override
    public void handleBackPressed() {
        presenter.handleBackPressed();
    }
}
