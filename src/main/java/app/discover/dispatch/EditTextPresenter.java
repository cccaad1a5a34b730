/*
 * Sits between the edit-text view and the editor. The constructor takes the editor and its
 * settings from the app component, and onFirstViewAttach fills the colour list, seeds the style
 * and queues font loading. Each later handler changes one part of style and echoes it to the view.
 * activeFont and activeColor mark the highlighted rows, with -1 meaning none, and the select
 * methods unmark the old row before marking the new one. Colours can also come from the
 * eyedropper, which answers through the event bus, or from the HSL sliders, and fonts can be
 * imported from a chosen file.
 */
package app.discover.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Layout;

import com.arellomobile.mvp.MvpPresenter;
import com.norvero.texta.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.di.AppComponentImpl;
import app.editor.EditorScreen;
import app.font.CustomFont;
import app.font.TextStyle;
import app.fragment.HideDropperEvent;
import app.fragment.ShowDropperEvent;
import app.main.AppHolder;
import app.main.AppSettings;
import app.main.EventDispatcher;
import app.ui.colors.picker.ColorItem;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventListener;
import c.g.a.gesture.Layer;
import c.g.a.gesture.TextLayer;

/**
 * The text editor's presenter: keeps the TextStyle being edited (text, font, colour, alignment,
 * spacing) and hands it to the editor on done, as a new text layer or as the replacement of the
 * text layer being edited ("editTextLayer").
 */
public class EditTextPresenter extends MvpPresenter<EditTextView> implements EventListener {

    /** The colours offered in the colour list. */
    public static final int[] PALETTE = {
            0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50,
            0xFF00BCD4, 0xFF2196F3, 0xFF9C27B0, 0xFFE91E63, 0xFF795548, 0xFF9E9E9E};

    /**
     * Which value the shared spacing slider drives; the two spacing clicks switch between these
     * modes and onSpacingChanged reads the mode.
     */
    public static final int SPACING_NONE = 0, SPACING_LETTER = 1, SPACING_LINE = 2;

    public EditorScreen editor;
    public AppSettings settings;
    /**
     * The style shown and edited here; it is replaced on first attach when an existing text layer
     * is edited, and it is handed to the editor on done.
     */
    public TextStyle style = new TextStyle();
    /** Set by the fragment from its "editTextLayer" argument before the view attaches. */
    public boolean editTextLayer;
    public List<FontItem> fontItems = new ArrayList<>();
    public List<ColorItem> colorItems = new ArrayList<>();
    /**
     * Index of the highlighted font row, -1 until selectFont first runs.
     */
    public int activeFont = -1;
    /**
     * Index of the highlighted palette row; -1 while the colour came from the dropper or the HSL
     * sliders, which need not match any row.
     */
    public int activeColor = -1;
    public int spacingMode = SPACING_NONE;
    public boolean hslVisible;

    public EditTextPresenter() {
        // The cast ties this presenter to the EditorScreen behind the app component's editor; the
        // settings are taken from it once.
        this.editor = (EditorScreen) ((AppComponentImpl) AppHolder.component).getEditor();
        this.settings = this.editor.getSettings();
    }

    @Override
    public void onFirstViewAttach() {
        // The font list is filled once the screen is up (loadFonts), as loading fonts takes a while.
        editor.post(new LoadFontsTask(this));

        for (int color : PALETTE) {
            colorItems.add(new ColorItem(color));
        }
        getViewState().setColorItems(colorItems);
        getViewState().setOpenBtnText(R.string.loadFontText);

        // editTextLayer must already be set here. When it is, the style is built from the active
        // text layer's style; otherwise the fresh default style stays.
        Layer layer = editor.document.activeLayer;
        if (editTextLayer && layer instanceof TextLayer) {
            style = new TextStyle(((TextLayer) layer).style);
        }
        getViewState().setText(style.text);
        getViewState().setCursorPositionToEnd();
        getViewState().setColor(style.color);
        getViewState().setAlignment(style.alignment);
        getViewState().setLetterSpacing(style.letterSpacing);
        getViewState().setLineSpacing(style.lineSpacing);
        // Highlights the palette row whose colour equals the style colour; with no match,
        // activeColor stays -1 and no row is marked.
        for (int i = 0; i < colorItems.size(); i++) {
            if (colorItems.get(i).color == style.color) {
                setActiveColor(i);
            }
        }

        // The flag is read and then cleared, so the tip shows only while the setting is still
        // true.
        if (settings.getBoolean("showTapToChooseFontTip")) {
            settings.putBoolean("showTapToChooseFontTip", false);
            getViewState().showMessage(R.string.tapToChooseFontTip);
        }
    }

    /** Loads the fonts of the registry and shows them, the style's font (or the first) active. */
    public void loadFonts() {
        Context context = editor.getContext();
        List<CustomFont> fonts = editor.fontRegistry.fonts;
        // Defaults to the first row when no font name equals the style's; with several matches,
        // the last one wins.
        int selected = 0;
        for (int i = 0; i < fonts.size(); i++) {
            CustomFont font = fonts.get(i);
            // Every registry font is loaded on the thread that runs this task, before the list is
            // handed to the view.
            font.load(context);
            fontItems.add(new FontItem(font));
            if (font.name.equals(style.fontName)) {
                selected = i;
            }
        }
        getViewState().setFontItems(fontItems);
        // selectFont indexes fontItems without a check, so an empty registry must skip it.
        if (!fontItems.isEmpty()) {
            selectFont(selected);
        }
    }

    public void onFontItemSelected(FontItem fontItem, int position) {
        // Positions outside the list are ignored, because selectFont reads the list without a
        // range check.
        if (position < 0 || position >= fontItems.size()) {
            return;
        }
        selectFont(position);
        // After the first font chosen by a tap, the list tells that scrolling applies fonts too.
        if (settings.getBoolean("showScrollToApplyFontTip")) {
            settings.putBoolean("showScrollToApplyFontTip", false);
            getViewState().showMessage(R.string.scrollToApplyFontTip);
        }
    }

    public final void selectFont(int position) {
        // The range check covers the starting -1 and any old index that is no longer in the list.
        if (activeFont >= 0 && activeFont < fontItems.size()) {
            fontItems.get(activeFont).active = false;
            getViewState().updateFontItem(activeFont);
        }
        activeFont = position;
        FontItem item = fontItems.get(position);
        item.active = true;
        getViewState().updateFontItem(position);
        getViewState().setActiveFontItem(position);
        // Loads the chosen font before its typeface is read below; a font still without a typeface
        // is shown as Typeface.DEFAULT.
        item.font.load(editor.getContext());
        style.setFont(item.font);
        getViewState().setFont(item.font.typeface != null ? item.font.typeface : Typeface.DEFAULT);
    }

    public void onColorSelected(int position) {
        setActiveColor(position);
        // The colour is read from the row just highlighted, so the style and the list agree.
        style.color = colorItems.get(position).color;
        getViewState().setColor(style.color);
    }

    public final void setActiveColor(int position) {
        // Only a non-negative index is unmarked, since -1 means no row is highlighted.
        if (activeColor >= 0) {
            colorItems.get(activeColor).selected = false;
            getViewState().updateColorItem(activeColor);
        }
        activeColor = position;
        if (position >= 0) {
            colorItems.get(position).selected = true;
            getViewState().updateColorItem(position);
            getViewState().setActiveColorItem(position);
        }
    }

    /** The colour the eyedropper read (DropperColorListener). */
    public void onDropperColor(int color) {
        // -1 unmarks the palette, because a picked colour need not be one of its entries.
        setActiveColor(-1);
        style.color = color;
        getViewState().setColor(color);
    }

    public void onDropperClick() {
        getViewState().hideKeyboard();
        getViewState().hideFonts();
        EventBus.getDefault().post(new ShowDropperEvent(new DropperColorListener(this)));
    }

    public void onHslChanged(float hue, float saturation, float lightness) {
        // HSL to the RGB colour of the text, through HSV (value and HSV saturation from lightness).
        float v = lightness + saturation * Math.min(lightness, 1 - lightness);
        // Guards lightness 0, where v is 0 and the division would be 0/0. Example: hue 120,
        // saturation 1, lightness 0.5 gives v = 0.5 + 0.5 = 1 and s = 2 * (1 - 0.5) = 1, a full
        // green.
        float s = v == 0 ? 0 : 2 * (1 - lightness / v);
        // Goes through onDropperColor, so the palette highlight is cleared the same way as for a
        // dropper colour.
        onDropperColor(Color.HSVToColor(new float[]{hue, s, v}));
    }

    public void onHslClick() {
        hslVisible = !hslVisible;
        getViewState().setHSLSlidersVisible(hslVisible);
    }

    public void onAlignmentClick(Layout.Alignment alignment) {
        style.alignment = alignment;
        getViewState().setAlignment(alignment);
    }

    public void onLetterSpacingClick() {
        // A second click on the same button returns to SPACING_NONE. A click here while line mode
        // is on switches straight to letter mode and turns the line button off.
        spacingMode = spacingMode == SPACING_LETTER ? SPACING_NONE : SPACING_LETTER;
        getViewState().setLetterSpacingBtnActive(spacingMode == SPACING_LETTER);
        getViewState().setLineSpacingBtnActive(false);
        if (spacingMode == SPACING_LETTER) {
            // The slider is set to the current value before it shows, so it starts where the text
            // is.
            getViewState().setSpacingSliderValue(style.letterSpacing);
            getViewState().showSpacingSlider();
        }
    }

    public void onLineSpacingClick() {
        spacingMode = spacingMode == SPACING_LINE ? SPACING_NONE : SPACING_LINE;
        getViewState().setLineSpacingBtnActive(spacingMode == SPACING_LINE);
        getViewState().setLetterSpacingBtnActive(false);
        if (spacingMode == SPACING_LINE) {
            getViewState().setSpacingSliderValue(style.lineSpacing);
            getViewState().showSpacingSlider();
        }
    }

    public void onSpacingChanged(float value) {
        // In SPACING_NONE, slider moves change nothing.
        if (spacingMode == SPACING_LETTER) {
            style.letterSpacing = value;
            getViewState().setLetterSpacing(value);
        } else if (spacingMode == SPACING_LINE) {
            // The style's line spacing (1 by default) is what the text layer is drawn with.
            style.lineSpacing = value;
            getViewState().setLineSpacing(value);
        }
    }

    public void onTextChanged(String text) {
        style.text = text;
    }

    /** Asks the activity for a font file (ImagePickerActivity.onOpenFontEvent). */
    public void onOpenClick() {
        EventDispatcher.requestFontFile(editor, new FontUriCallback(this));
    }

    /**
     * A font file was chosen: it is copied into the user fonts, and if it is a font it joins the
     * list, selected; otherwise the copy is removed and unsupportedFontError shows.
     */
    public void onUriReceived(Uri uri) {
        if (uri == null) {
            return;
        }
        Context context = editor.getContext();
        // Imported fonts are kept in the app's private userFonts folder; mkdirs does nothing when
        // the folder exists.
        File dir = new File(context.getFilesDir(), "userFonts");
        dir.mkdirs();
        // The display name without its extension becomes both the file name and the font name, so
        // a later import with the same name writes to the same file.
        String name = displayName(context, uri);
        File file = new File(dir, name + ".font");
        Typeface typeface = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte blocks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Closed here so the copy is complete before the checks below read the file; the
            // automatic close after the block then does nothing more.
            out.close();
            // The header check runs first, so a file without a font tag never reaches
            // Typeface.createFromFile.
            if (isFontFile(file)) {
                typeface = Typeface.createFromFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed copy, a failed header check or a typeface equal to Typeface.DEFAULT all count
        // as unsupported, and the copied file is deleted.
        if (typeface == null || typeface == Typeface.DEFAULT) {
            file.delete();
            getViewState().showMessage(R.string.unsupportedFontError);
            return;
        }
        // The registry entry points at the copied file, is flagged fromFile and has its typeface
        // set already.
        CustomFont font = new CustomFont(name, file.getPath());
        font.fromFile = true;
        font.typeface = typeface;
        editor.fontRegistry.fonts.add(font);
        FontItem item = new FontItem(font);
        fontItems.add(item);
        getViewState().addFontItem(item);
        // The new row is last, so selecting size - 1 makes the imported font active and applies it
        // to the style.
        selectFont(fontItems.size() - 1);
    }

    /** TrueType, OpenType, TrueType collection and WOFF files start with one of these tags. */
    public static boolean isFontFile(File file) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            // Files shorter than four bytes, and files that cannot be read, are never treated as
            // fonts.
            if (in.read(head) != 4) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        // ISO-8859-1 turns each byte into one char, so the four bytes compare exactly with the
        // four-letter tags.
        String tag = new String(head, java.nio.charset.StandardCharsets.ISO_8859_1);
        return (head[0] == 0 && head[1] == 1 && head[2] == 0 && head[3] == 0)
                || tag.equals("OTTO") || tag.equals("true") || tag.equals("ttcf") || tag.equals("wOFF");
    }

    public static String displayName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallbacks run in order: the provider's display name, then the URI's last path
        // segment, then a name built from the current time.
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            name = "font" + System.currentTimeMillis();
        }
        // Keeps only the last path part, so separators in the name add no folders under userFonts.
        name = new File(name).getName();
        int dot = name.lastIndexOf('.');
        // Drops the extension: "MyFont.ttf" gives "MyFont", while ".ttf" stays whole because dot
        // must be above 0.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Done: the text is added as a new layer, or replaces the edited one; with no text nothing is
     * added and the screen closes.
     */
    public void onDone(String text) {
        // The view's text is stored before the check, so the style carries it into updateText or
        // addText.
        style.text = text;
        EventBus.getDefault().post(new HideDropperEvent());
        // Whitespace-only text counts as empty, so blank input just closes the screen, even when
        // an existing layer was being edited.
        if (text.trim().isEmpty()) {
            editor.popFragment();
        } else if (editTextLayer) {
            editor.updateText(style);
        } else {
            editor.addText(style);
        }
    }

    public void onCancel() {
        EventBus.getDefault().post(new HideDropperEvent());
        editor.popFragment();
    }

    @Override
    public void handleMsg(Event e) {
    }

    @Override
    public void handleBackPressed() {
        // Back works like cancel: the dropper is hidden and the screen closes without changing the
        // document.
        onCancel();
    }
}
