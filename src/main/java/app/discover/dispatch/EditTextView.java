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

    void setActiveColorItem(int i);

    void setActiveFontItem(int i);

    void setAddFontBannerVisible(boolean z);

    void setAlignment(Layout.Alignment alignment);

    void setColor(int i);

    void setColorItems(List<ColorItem> list);

    void setCursorPositionToEnd();

    void setFont(Typeface typeface);

    void setFontItems(List<FontItem> list);

    void setHSLSlidersVisible(boolean z);

    void setLetterSpacing(float f);

    void setLetterSpacingBtnActive(boolean z);

    void setLineSpacing(float f);

    void setLineSpacingBtnActive(boolean z);

    /**
     * The int is passed through as a plain value; the presenter stores it in a field named resId.
     */
    void setOpenBtnText(int i);

    void setSpacingSliderValue(float f);

    void setText(String str);

    void showMessage(int i);

    void showSpacingSlider();

    void updateColorItem(int i);

    void updateFontItem(int i);
}
