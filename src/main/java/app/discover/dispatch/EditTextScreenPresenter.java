package app.discover.dispatch;

import android.graphics.Typeface;
import android.text.Layout;

import app.discover.dispatch.color.ColorItem;
import c.g.a.events.core.Event;

import java.util.Iterator;
import java.util.List;

// Records each view command in the view state and replays it on every attached view.
public class EditTextScreenPresenter extends c.b.a.m.a_2<EditTextView> implements EditTextView {

    /**
     * Every command below follows the same order: build the action, call b.a(action).a(b.a,
     * action), stop there if f() is true, otherwise call the same method on each element of c,
     * then call cVar.a(action).b(cVar.a, action).
     */
    @Override
    public void hideKeyboard() {
        // The action holds everything needed to repeat this call later through its a(view) method.
        HideKeyboardAction action = new HideKeyboardAction();
        // This runs before the f() check, so the action is passed to b even when the views in c
        // are never called.
        b.a(action).a(b.a, action);
        // When f() is true, neither the loop nor the closing b call runs.
        if (f()) {
            return;
        }
        // The elements of c are cast to EditTextView, so c must hold only that type or the cast
        // throws.
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).hideKeyboard();
        }
        // This is called only after every element of c has received the command.
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setFont(Typeface typeface) {
        // The typeface reference is kept in the action as given.
        SetFontAction action = new SetFontAction(typeface);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setFont(typeface);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setAlignment(Layout.Alignment alignment) {
        SetAlignmentAction action = new SetAlignmentAction(alignment);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setAlignment(alignment);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void handleMsg(Event message) {
        // The Event is stored as given and passed unchanged on every repeat.
        MessageAction action = new MessageAction(message);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).handleMsg(message);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void addFontItem(FontItem fontItem) {
        AddFontItemAction action = new AddFontItemAction(fontItem);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).addFontItem(fontItem);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setText(String text) {
        SetTextAction action = new SetTextAction(text);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setText(text);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setLineSpacing(float spacing) {
        SetLineSpacingAction action = new SetLineSpacingAction(spacing);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setLineSpacing(spacing);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setColorItems(List<ColorItem> colorItems) {
        // The action keeps the caller's list reference, so later changes to that list show up when
        // the action is repeated.
        SetColorItemsAction action = new SetColorItemsAction(colorItems);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setColorItems(colorItems);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setSpacingSliderValue(float spacing) {
        SetSpacingSliderValueAction action = new SetSpacingSliderValueAction(spacing);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setSpacingSliderValue(spacing);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setHSLSlidersVisible(boolean areVisible) {
        SetHslSlidersVisibleAction action = new SetHslSlidersVisibleAction(areVisible);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setHSLSlidersVisible(areVisible);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setFontItems(List<FontItem> fontItems) {
        // As with the color items, the action keeps the list reference rather than a snapshot.
        SetFontItemsAction action = new SetFontItemsAction(fontItems);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setFontItems(fontItems);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setLetterSpacing(float spacing) {
        SetLetterSpacingAction action = new SetLetterSpacingAction(spacing);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setLetterSpacing(spacing);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void updateColorItem(int index) {
        // The index is passed through unchecked; its range is for the receiving view to enforce.
        UpdateColorItemAction action = new UpdateColorItemAction(index);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).updateColorItem(index);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setLineSpacingBtnActive(boolean active) {
        SetLineSpacingBtnActiveAction action = new SetLineSpacingBtnActiveAction(active);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setLineSpacingBtnActive(active);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setActiveFontItem(int index) {
        SetActiveFontItemAction action = new SetActiveFontItemAction(index);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setActiveFontItem(index);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void hideFonts() {
        HideFontsAction action = new HideFontsAction();
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).hideFonts();
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setOpenBtnText(int text) {
        // The int is passed through unchanged; the action stores it under the name resId.
        SetOpenBtnTextAction action = new SetOpenBtnTextAction(text);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setOpenBtnText(text);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setLetterSpacingBtnActive(boolean active) {
        SetLetterSpacingBtnActiveAction action = new SetLetterSpacingBtnActiveAction(active);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setLetterSpacingBtnActive(active);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setColor(int color) {
        SetColorAction action = new SetColorAction(color);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setColor(color);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void showSpacingSlider() {
        ShowSpacingSliderAction action = new ShowSpacingSliderAction();
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).showSpacingSlider();
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void handleBackPressed() {
        BackPressedAction action = new BackPressedAction();
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).handleBackPressed();
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setCursorPositionToEnd() {
        SetCursorPositionToEndAction action = new SetCursorPositionToEndAction();
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setCursorPositionToEnd();
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setActiveColorItem(int index) {
        SetActiveColorItemAction action = new SetActiveColorItemAction(index);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setActiveColorItem(index);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void updateFontItem(int index) {
        UpdateFontItemAction action = new UpdateFontItemAction(index);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).updateFontItem(index);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void showMessage(int resId) {
        ShowMessageAction action = new ShowMessageAction(resId);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).showMessage(resId);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }

    @Override
    public void setAddFontBannerVisible(boolean isVisible) {
        SetAddFontBannerVisibleAction action = new SetAddFontBannerVisibleAction(isVisible);
        b.a(action).a(b.a, action);
        if (f()) {
            return;
        }
        Iterator it = c.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setAddFontBannerVisible(isVisible);
        }
        c.b.a.m.c_2<EditTextView> cVar = b;
        cVar.a(action).b(cVar.a, action);
    }


    /**
     * Each nested action passes its method name and c.b.a.m.d.a_2.class to the superclass, then
     * re-invokes that one EditTextView method with its stored argument.
     */
    public class MessageAction extends c.b.a.m.b_2 {
        public final Event message;

        public MessageAction(Event configured) {
            // This string matches the EditTextView method that a(view) calls; keep the two the
            // same when renaming.
            super("handleMsg", c.b.a.m.d.a_2.class);
            this.message = configured;
        }

        /**
         * The cast requires the passed view to be an EditTextView.
         */
        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).handleMsg(this.message);
        }


    }

    public class ShowMessageAction extends c.b.a.m.b_2 {
        public final int messageId;

        public ShowMessageAction(int messageId) {
            super("showMessage", c.b.a.m.d.a_2.class);
            this.messageId = messageId;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).showMessage(this.messageId);
        }


    }

    public class AddFontItemAction extends c.b.a.m.b_2 {
        public final FontItem item;

        public AddFontItemAction(FontItem item) {
            super("addFontItem", c.b.a.m.d.a_2.class);
            this.item = item;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).addFontItem(this.item);
        }


    }

    public class SetOpenBtnTextAction extends c.b.a.m.b_2 {
        public final int resId;

        public SetOpenBtnTextAction(int resId) {
            super("setOpenBtnText", c.b.a.m.d.a_2.class);
            this.resId = resId;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setOpenBtnText(this.resId);
        }


    }

    public class SetAddFontBannerVisibleAction extends c.b.a.m.b_2 {
        public final boolean isVisible;

        public SetAddFontBannerVisibleAction(boolean isVisible) {
            super("setAddFontBannerVisible", c.b.a.m.d.a_2.class);
            this.isVisible = isVisible;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setAddFontBannerVisible(this.isVisible);
        }


    }

    /**
     * The stored list is the caller's own reference, not a copy.
     */
    public class SetColorItemsAction extends c.b.a.m.b_2 {
        public final List<ColorItem> colorItems;

        public SetColorItemsAction(List<ColorItem> colorItems) {
            super("setColorItems", c.b.a.m.d.a_2.class);
            this.colorItems = colorItems;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setColorItems(this.colorItems);
        }


    }

    /**
     * Actions with no arguments carry only their method name.
     */
    public class HideKeyboardAction extends c.b.a.m.b_2 {
        public HideKeyboardAction() {
            super("hideKeyboard", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).hideKeyboard();
        }


    }

    public class SetHslSlidersVisibleAction extends c.b.a.m.b_2 {
        public final boolean areVisible;

        public SetHslSlidersVisibleAction(boolean areVisible) {
            // This string keeps the interface's capitalisation, HSL, even though the class is
            // named SetHslSlidersVisibleAction.
            super("setHSLSlidersVisible", c.b.a.m.d.a_2.class);
            this.areVisible = areVisible;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setHSLSlidersVisible(this.areVisible);
        }


    }

    public class HideFontsAction extends c.b.a.m.b_2 {
        public HideFontsAction() {
            super("hideFonts", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).hideFonts();
        }


    }

    public class ShowSpacingSliderAction extends c.b.a.m.b_2 {
        public ShowSpacingSliderAction() {
            super("showSpacingSlider", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).showSpacingSlider();
        }


    }

    public class SetFontItemsAction extends c.b.a.m.b_2 {
        public final List<FontItem> fontItems;

        public SetFontItemsAction(List<FontItem> fontItems) {
            super("setFontItems", c.b.a.m.d.a_2.class);
            this.fontItems = fontItems;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setFontItems(this.fontItems);
        }


    }

    public class SetLineSpacingBtnActiveAction extends c.b.a.m.b_2 {
        public final boolean active;

        public SetLineSpacingBtnActiveAction(boolean active) {
            super("setLineSpacingBtnActive", c.b.a.m.d.a_2.class);
            this.active = active;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setLineSpacingBtnActive(this.active);
        }


    }

    public class SetLetterSpacingBtnActiveAction extends c.b.a.m.b_2 {
        public final boolean active;

        public SetLetterSpacingBtnActiveAction(boolean active) {
            super("setLetterSpacingBtnActive", c.b.a.m.d.a_2.class);
            this.active = active;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setLetterSpacingBtnActive(this.active);
        }


    }

    public class SetSpacingSliderValueAction extends c.b.a.m.b_2 {
        public final float value;

        public SetSpacingSliderValueAction(float value) {
            super("setSpacingSliderValue", c.b.a.m.d.a_2.class);
            this.value = value;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setSpacingSliderValue(this.value);
        }


    }

    public class SetLineSpacingAction extends c.b.a.m.b_2 {
        public final float lineSpacing;

        public SetLineSpacingAction(float lineSpacing) {
            super("setLineSpacing", c.b.a.m.d.a_2.class);
            this.lineSpacing = lineSpacing;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setLineSpacing(this.lineSpacing);
        }


    }

    public class SetLetterSpacingAction extends c.b.a.m.b_2 {
        public final float spacing;

        public SetLetterSpacingAction(float spacing) {
            super("setLetterSpacing", c.b.a.m.d.a_2.class);
            this.spacing = spacing;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setLetterSpacing(this.spacing);
        }


    }

    public class SetAlignmentAction extends c.b.a.m.b_2 {
        public final Layout.Alignment alignment;

        public SetAlignmentAction(Layout.Alignment alignment) {
            super("setAlignment", c.b.a.m.d.a_2.class);
            this.alignment = alignment;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setAlignment(this.alignment);
        }


    }

    public class SetTextAction extends c.b.a.m.b_2 {
        public final String text;

        public SetTextAction(String text) {
            super("setText", c.b.a.m.d.a_2.class);
            this.text = text;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setText(this.text);
        }


    }

    public class SetFontAction extends c.b.a.m.b_2 {
        public final Typeface typeface;

        public SetFontAction(Typeface typeface) {
            super("setFont", c.b.a.m.d.a_2.class);
            this.typeface = typeface;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setFont(this.typeface);
        }


    }

    public class SetActiveFontItemAction extends c.b.a.m.b_2 {
        public final int index;

        public SetActiveFontItemAction(int index) {
            super("setActiveFontItem", c.b.a.m.d.a_2.class);
            this.index = index;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setActiveFontItem(this.index);
        }


    }

    public class SetActiveColorItemAction extends c.b.a.m.b_2 {
        public final int index;

        public SetActiveColorItemAction(int index) {
            super("setActiveColorItem", c.b.a.m.d.a_2.class);
            this.index = index;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setActiveColorItem(this.index);
        }


    }

    public class UpdateColorItemAction extends c.b.a.m.b_2 {
        public final int index;

        public UpdateColorItemAction(int index) {
            super("updateColorItem", c.b.a.m.d.a_2.class);
            this.index = index;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).updateColorItem(this.index);
        }


    }

    public class UpdateFontItemAction extends c.b.a.m.b_2 {
        public final int index;

        public UpdateFontItemAction(int index) {
            super("updateFontItem", c.b.a.m.d.a_2.class);
            this.index = index;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).updateFontItem(this.index);
        }


    }

    /**
     * The string is the interface method name, handleBackPressed, not the class name.
     */
    public class BackPressedAction extends c.b.a.m.b_2 {
        public BackPressedAction() {
            super("handleBackPressed", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).handleBackPressed();
        }


    }

    public class SetCursorPositionToEndAction extends c.b.a.m.b_2 {
        public SetCursorPositionToEndAction() {
            super("setCursorPositionToEnd", c.b.a.m.d.a_2.class);
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setCursorPositionToEnd();
        }


    }

    public class SetColorAction extends c.b.a.m.b_2 {
        public final int color;

        public SetColorAction(int color) {
            super("setColor", c.b.a.m.d.a_2.class);
            this.color = color;
        }

        @Override
        public void a(c.b.a.g_2 view) {
            ((EditTextView) view).setColor(this.color);
        }


    }
}
