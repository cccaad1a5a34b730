package app.discover.dispatch;

import android.graphics.Typeface;
import android.text.Layout;

import app.ui.colors.picker.ColorItem;
import c.g.a.events.core.EventListener;

import java.util.List;

/**
 * Every method here has a matching action class in EditTextViewState; adding a method means
 * adding an action and a forwarding override there.
 */
public interface EditTextView extends com.arellomobile.mvp.MvpView, EventListener {
    void addFontItem(FontItem fontItem);

    void hideFonts();

    void hideKeyboard();

    void setActiveColorItem(int index);

    void setActiveFontItem(int index);

    void setAddFontBannerVisible(boolean visible);

    void setAlignment(Layout.Alignment alignment);

    void setColor(int color);

    void setColorItems(List<ColorItem> list);

    void setCursorPositionToEnd();

    void setFont(Typeface typeface);

    void setFontItems(List<FontItem> list);

    void setHSLSlidersVisible(boolean visible);

    void setLetterSpacing(float spacing);

    void setLetterSpacingBtnActive(boolean active);

    void setLineSpacing(float spacing);

    void setLineSpacingBtnActive(boolean active);

    /**
     * The string resource id of the button text.
     */
    void setOpenBtnText(int resId);

    void setSpacingSliderValue(float value);

    void setText(String text);

    void showMessage(int resId);

    void showSpacingSlider();

    void updateColorItem(int index);

    void updateFontItem(int index);
}
