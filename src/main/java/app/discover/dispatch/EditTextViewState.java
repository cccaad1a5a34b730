/*
 * Implements each method declared in EditTextView, plus handleMsg and handleBackPressed, which
 * EditTextView takes from its supertypes, so callers can issue view commands whether or not a view
 * is attached. Each public method wraps its arguments in a matching nested ViewCommand subclass
 * and passes it through the inherited command queue mViewCommands before reaching the views held
 * in mViews; both fields and hasNotView() come from MvpViewState. Every nested action stores its
 * arguments in public final fields, and its apply(view) repeats the one call that built it. Under
 * AddToEndStrategy the queue keeps commands in the order they were issued.
 */
package app.discover.dispatch;

import android.graphics.Typeface;
import android.text.Layout;

import app.ui.colors.picker.ColorItem;
import c.g.a.events.core.Event;

import java.util.Iterator;
import java.util.List;

// Records each view command in the view state and replays it on every attached view.
public class EditTextViewState extends com.arellomobile.mvp.viewstate.MvpViewState<EditTextView> implements EditTextView {

    /**
     * Every command below follows the same order: build the action, call
     * mViewCommands.beforeApply(action), stop there if hasNotView() is true, otherwise call the
     * same method on each element of mViews, then call mViewCommands.afterApply(action).
     */
    @Override
    public void hideKeyboard() {
        // The action holds everything needed to repeat this call later through its apply(view) method.
        HideKeyboardAction action = new HideKeyboardAction();
        // This runs before the hasNotView() check, so the action is recorded even when the views
        // are never called.
        mViewCommands.beforeApply(action);
        // When hasNotView() is true, neither the loop nor the closing afterApply runs.
        if (hasNotView()) {
            return;
        }
        // The elements of mViews are cast to EditTextView, so it must hold only that type or the cast
        // throws.
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).hideKeyboard();
        }
        // This is called only after every element of mViews has received the command.
        mViewCommands.afterApply(action);
    }

    @Override
    public void setFont(Typeface typeface) {
        // Only the Typeface reference is stored, so a view that attaches later receives that same
        // object through SetFontAction.apply, not a newly loaded one.
        SetFontAction action = new SetFontAction(typeface);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setFont(typeface);
        }
        // Skipped when no view is attached because the early return comes first; under
        // AddToEndStrategy the action was already queued by beforeApply, so it stays recorded
        // either way.
        mViewCommands.afterApply(action);
    }

    @Override
    public void setAlignment(Layout.Alignment alignment) {
        // Example: with two views attached, setAlignment(Layout.Alignment.ALIGN_CENTER) calls both
        // views with ALIGN_CENTER and then afterApply; with none attached, only the queued action
        // is left.
        SetAlignmentAction action = new SetAlignmentAction(alignment);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setAlignment(alignment);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void handleMsg(Event message) {
        // handleMsg is not declared in EditTextView's own body but inherited from one of its
        // supertypes; it is still queued like the interface methods, so the same Event object is
        // passed again whenever the action is replayed.
        MessageAction action = new MessageAction(message);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).handleMsg(message);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void addFontItem(FontItem fontItem) {
        // Each call queues its own AddFontItemAction, so three calls become three addFontItem
        // calls, in the same order, when the queue is replayed onto a view.
        AddFontItemAction action = new AddFontItemAction(fontItem);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).addFontItem(fontItem);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setText(String text) {
        // Example: setText("a") followed by setText("ab") leaves two SetTextAction entries under
        // AddToEndStrategy; a replay calls setText twice and ends on "ab".
        SetTextAction action = new SetTextAction(text);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setText(text);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setLineSpacing(float spacing) {
        // The spacing float is forwarded as given; no range or NaN check happens in this class.
        SetLineSpacingAction action = new SetLineSpacingAction(spacing);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setLineSpacing(spacing);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setColorItems(List<ColorItem> colorItems) {
        // Example: with one view attached, a three-item list reaches that view once now, and the
        // same list object is kept in the action for any later replay.
        SetColorItemsAction action = new SetColorItemsAction(colorItems);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setColorItems(colorItems);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setSpacingSliderValue(float value) {
        // The slider value and the showSpacingSlider call are queued as separate entries, so a
        // replay repeats them in whatever order they were first issued.
        SetSpacingSliderValueAction action = new SetSpacingSliderValueAction(value);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setSpacingSliderValue(value);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setHSLSlidersVisible(boolean areVisible) {
        // Example: calls with true and then false both stay queued; replay applies them in that
        // order, so a newly attached view ends on the false call.
        SetHslSlidersVisibleAction action = new SetHslSlidersVisibleAction(areVisible);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setHSLSlidersVisible(areVisible);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setFontItems(List<FontItem> fontItems) {
        // As with setColorItems, the list reference itself is what SetFontItemsAction stores and
        // later replays.
        SetFontItemsAction action = new SetFontItemsAction(fontItems);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setFontItems(fontItems);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setLetterSpacing(float spacing) {
        // Letter spacing and the letter spacing button state travel in separate actions, so each
        // is recorded and replayed even if only one of them was issued.
        SetLetterSpacingAction action = new SetLetterSpacingAction(spacing);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setLetterSpacing(spacing);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void updateColorItem(int index) {
        // Only the int index goes into UpdateColorItemAction; no item data travels with it, and
        // the index is not range-checked in this class.
        UpdateColorItemAction action = new UpdateColorItemAction(index);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).updateColorItem(index);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setLineSpacingBtnActive(boolean active) {
        // The boolean is stored as given; a true call followed later by a false call replays as
        // both, in that order.
        SetLineSpacingBtnActiveAction action = new SetLineSpacingBtnActiveAction(active);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setLineSpacingBtnActive(active);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setActiveFontItem(int index) {
        // The index is forwarded unchecked; nothing in this class ties it to a list passed earlier
        // through setFontItems.
        SetActiveFontItemAction action = new SetActiveFontItemAction(index);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setActiveFontItem(index);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void hideFonts() {
        // hideFonts takes no argument, so HideFontsAction has no fields, yet each call still adds
        // a separate entry to the queue.
        HideFontsAction action = new HideFontsAction();
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).hideFonts();
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setOpenBtnText(int resId) {
        // The interface documents resId as a string resource id; any other int is passed along
        // here without complaint.
        SetOpenBtnTextAction action = new SetOpenBtnTextAction(resId);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setOpenBtnText(resId);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setLetterSpacingBtnActive(boolean active) {
        // Same shape as setLineSpacingBtnActive but with its own action type and tag, so the two
        // button states are recorded and replayed independently.
        SetLetterSpacingBtnActiveAction action = new SetLetterSpacingBtnActiveAction(active);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setLetterSpacingBtnActive(active);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setColor(int color) {
        // The colour int is stored unchanged; this class neither converts nor validates it.
        SetColorAction action = new SetColorAction(color);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setColor(color);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void showSpacingSlider() {
        // Carries no value; any slider value is sent through setSpacingSliderValue as its own
        // queue entry.
        ShowSpacingSliderAction action = new ShowSpacingSliderAction();
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).showSpacingSlider();
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void handleBackPressed() {
        // handleBackPressed, like handleMsg, comes from a supertype of EditTextView; because it is
        // queued, the back press is repeated whenever the action is replayed.
        BackPressedAction action = new BackPressedAction();
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).handleBackPressed();
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setCursorPositionToEnd() {
        // This call keeps its place among queued setText calls, so on replay it runs after the
        // texts issued before it and before those issued after it.
        SetCursorPositionToEndAction action = new SetCursorPositionToEndAction();
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setCursorPositionToEnd();
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setActiveColorItem(int index) {
        // Example: setActiveColorItem(3) stores 3 in SetActiveColorItemAction.index and calls
        // setActiveColorItem(3) on each attached view.
        SetActiveColorItemAction action = new SetActiveColorItemAction(index);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setActiveColorItem(index);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void updateFontItem(int index) {
        // Mirrors updateColorItem for fonts: only the int index is queued and forwarded, with no
        // bounds check in this class.
        UpdateFontItemAction action = new UpdateFontItemAction(index);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).updateFontItem(index);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void showMessage(int resId) {
        // resId reaches the view unchanged and, like every other command here, is also queued, so
        // the message call repeats on replay.
        ShowMessageAction action = new ShowMessageAction(resId);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).showMessage(resId);
        }
        mViewCommands.afterApply(action);
    }

    @Override
    public void setAddFontBannerVisible(boolean isVisible) {
        // Example: setAddFontBannerVisible(true) with one view attached calls it on that view with
        // true, then afterApply; the action with isVisible true stays queued.
        SetAddFontBannerVisibleAction action = new SetAddFontBannerVisibleAction(isVisible);
        mViewCommands.beforeApply(action);
        if (hasNotView()) {
            return;
        }
        Iterator it = mViews.iterator();
        while (it.hasNext()) {
            ((EditTextView) it.next()).setAddFontBannerVisible(isVisible);
        }
        mViewCommands.afterApply(action);
    }


    /**
     * Each nested action passes its method name and com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class to the superclass, then
     * re-invokes that one EditTextView method with its stored argument.
     */
    public class MessageAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final Event message;

        public MessageAction(Event message) {
            // This string matches the EditTextView method that apply(view) calls; keep the two the
            // same when renaming.
            super("handleMsg", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        /**
         * The cast assumes the queue only replays onto EditTextView instances; any other MvpView
         * would throw ClassCastException here.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).handleMsg(this.message);
        }


    }

    /**
     * Like every action here, this is a non-static inner class, so each instance also holds a
     * reference to the EditTextViewState that built it.
     */
    public class ShowMessageAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final int messageId;

        public ShowMessageAction(int messageId) {
            super("showMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).showMessage(this.messageId);
        }


    }

    public class AddFontItemAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final FontItem item;

        public AddFontItemAction(FontItem item) {
            super("addFontItem", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).addFontItem(this.item);
        }


    }

    public class SetOpenBtnTextAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * resId stays a plain int through the queue; no Resources lookup happens anywhere in this
         * class.
         */
        public final int resId;

        public SetOpenBtnTextAction(int resId) {
            super("setOpenBtnText", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setOpenBtnText(this.resId);
        }


    }

    public class SetAddFontBannerVisibleAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean isVisible;

        public SetAddFontBannerVisibleAction(boolean isVisible) {
            super("setAddFontBannerVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setAddFontBannerVisible(this.isVisible);
        }


    }

    public class SetColorItemsAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * This is the same List object setColorItems received, not a copy, so changes made to it
         * after that call are what a replay passes to the view.
         */
        public final List<ColorItem> colorItems;

        public SetColorItemsAction(List<ColorItem> colorItems) {
            super("setColorItems", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.colorItems = colorItems;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setColorItems(this.colorItems);
        }


    }

    public class HideKeyboardAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Commands with no arguments, such as this one, carry only the tag and the strategy, so
         * every instance behaves identically.
         */
        public HideKeyboardAction() {
            super("hideKeyboard", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).hideKeyboard();
        }


    }

    public class SetHslSlidersVisibleAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean areVisible;

        public SetHslSlidersVisibleAction(boolean areVisible) {
            // The tag spells the method as setHSLSlidersVisible, matching the interface method
            // rather than this class's Hsl spelling; the tag must follow the method name.
            super("setHSLSlidersVisible", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.areVisible = areVisible;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setHSLSlidersVisible(this.areVisible);
        }


    }

    public class HideFontsAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public HideFontsAction() {
            super("hideFonts", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).hideFonts();
        }


    }

    public class ShowSpacingSliderAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowSpacingSliderAction() {
            super("showSpacingSlider", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).showSpacingSlider();
        }


    }

    public class SetFontItemsAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List<FontItem> fontItems;

        public SetFontItemsAction(List<FontItem> fontItems) {
            super("setFontItems", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.fontItems = fontItems;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setFontItems(this.fontItems);
        }


    }

    public class SetLineSpacingBtnActiveAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean active;

        public SetLineSpacingBtnActiveAction(boolean active) {
            // This and SetLetterSpacingBtnActiveAction have identical shapes; only the tag and the
            // method called in apply tell them apart, so swapping either sends the value to the
            // other button.
            super("setLineSpacingBtnActive", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setLineSpacingBtnActive(this.active);
        }


    }

    public class SetLetterSpacingBtnActiveAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean active;

        public SetLetterSpacingBtnActiveAction(boolean active) {
            super("setLetterSpacingBtnActive", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.active = active;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setLetterSpacingBtnActive(this.active);
        }


    }

    public class SetSpacingSliderValueAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Held as a primitive float, so the replayed value is exactly the one passed to
         * setSpacingSliderValue.
         */
        public final float value;

        public SetSpacingSliderValueAction(float value) {
            super("setSpacingSliderValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setSpacingSliderValue(this.value);
        }


    }

    public class SetLineSpacingAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Named lineSpacing here though the interface parameter is spacing; apply passes it as the
         * single argument to setLineSpacing.
         */
        public final float lineSpacing;

        public SetLineSpacingAction(float lineSpacing) {
            super("setLineSpacing", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.lineSpacing = lineSpacing;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setLineSpacing(this.lineSpacing);
        }


    }

    public class SetLetterSpacingAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final float spacing;

        public SetLetterSpacingAction(float spacing) {
            super("setLetterSpacing", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.spacing = spacing;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setLetterSpacing(this.spacing);
        }


    }

    public class SetAlignmentAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Holds whatever Layout.Alignment was passed, null included, since nothing checks it
         * before apply forwards it.
         */
        public final Layout.Alignment alignment;

        public SetAlignmentAction(Layout.Alignment alignment) {
            super("setAlignment", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.alignment = alignment;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setAlignment(this.alignment);
        }


    }

    public class SetTextAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * String is immutable, so the text replayed is exactly what setText received, unlike the
         * list-holding actions whose contents can change.
         */
        public final String text;

        public SetTextAction(String text) {
            super("setText", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setText(this.text);
        }


    }

    public class SetFontAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final Typeface typeface;

        public SetFontAction(Typeface typeface) {
            super("setFont", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.typeface = typeface;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setFont(this.typeface);
        }


    }

    public class SetActiveFontItemAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final int index;

        public SetActiveFontItemAction(int index) {
            super("setActiveFontItem", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setActiveFontItem(this.index);
        }


    }

    public class SetActiveColorItemAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * SetActiveFontItemAction and SetActiveColorItemAction share the same shape, an int index;
         * the tag and the method apply calls are what separate them.
         */
        public final int index;

        public SetActiveColorItemAction(int index) {
            super("setActiveColorItem", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setActiveColorItem(this.index);
        }


    }

    public class UpdateColorItemAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final int index;

        public UpdateColorItemAction(int index) {
            super("updateColorItem", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).updateColorItem(this.index);
        }


    }

    public class UpdateFontItemAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final int index;

        public UpdateFontItemAction(int index) {
            super("updateFontItem", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).updateFontItem(this.index);
        }


    }

    public class BackPressedAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public BackPressedAction() {
            // The tag is "handleBackPressed", the inherited method's name, not the class name
            // BackPressedAction; MessageAction follows the same rule with "handleMsg".
            super("handleBackPressed", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).handleBackPressed();
        }


    }

    public class SetCursorPositionToEndAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        public SetCursorPositionToEndAction() {
            super("setCursorPositionToEnd", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setCursorPositionToEnd();
        }


    }

    public class SetColorAction extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * color is a primitive int copied at construction, so the replayed value cannot change
         * after setColor returns.
         */
        public final int color;

        public SetColorAction(int color) {
            super("setColor", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((EditTextView) view).setColor(this.color);
        }


    }
}
