/*
 * Turns a layout id plus the root view inflated from it into the matching ViewDataBinding for
 * seven layouts. The single-view getDataBinder translates the id through layoutIds into a case
 * number, then builds a binding only when the view's tag equals that layout's "layout/<name>_0"
 * string. An unlisted id gives null, and a missing or different tag throws. The array overload
 * never builds a binding, and collectDependencies supplies one further mapper from the data
 * binding library.
 */
package app.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding.ColorLayerBindingImpl;
import app.ui.binding.StickersBottomBindingImpl;
import app.ui.binding.StoreLayoutBindingImpl;
import app.ui.binding2.GalleryBindingImpl;
import app.ui.binding2.ImageItemBindingImpl;
import app.ui.binding2.MainScreenBindingImpl;
import app.ui.binding2.UnsplashPageBindingImpl;

import com.norvero.texta.R;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper 
{
    /**
     * Maps layout resource ids to the case numbers 1 to 7 used in the switch below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);
    
    /**
     * Runs once when the class loads. SparseIntArray.get returns 0 for a key it does not hold, so
     * the case numbers start at 1 and 0 can mean "not one of ours".
     */
    static 
    {
        layoutIds.put(R.layout.fragment_gallery, 1);
        layoutIds.put(R.layout.fragment_usplash_page, 2);
        layoutIds.put(R.layout.image_item, 3);
        layoutIds.put(R.layout.main_screen, 4);
        layoutIds.put(R.layout.fragment_color_layer, 5);
        layoutIds.put(R.layout.fragment_stickers_bottom, 6);
        layoutIds.put(R.layout.store_layout, 7);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) 
    {
        // For example, R.layout.image_item gives 3, and any layout id missing from the table gives
        // 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        
        if (localizedLayoutId > 0) 
        {
            final Object tag = view.getTag();
            
            if (tag == null) 
            {
                // The tag is checked before the switch, so a listed layout with an untagged root
                // view fails here, whatever its case number.
                throw new RuntimeException("view must have a tag");
            }
            
            switch (localizedLayoutId) 
            {
                case 1:
                {
                    // equals is called on the literal, so a tag that is not a String does not
                    // crash the comparison; it just falls through to the exception. A tag such as
                    // "layout/image_item_1" fails case 3 in the same way.
                    if ("layout/fragment_gallery_0".equals(tag)) {
                        return new GalleryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                }
                case 2:
                {
                    if ("layout/fragment_usplash_page_0".equals(tag)) {
                        return new UnsplashPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_usplash_page is invalid. Received: " + tag);
                }
                case 3:
                {
                    if ("layout/image_item_0".equals(tag)) {
                        return new ImageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
                }
                case 4:
                {
                    if ("layout/main_screen_0".equals(tag)) {
                        return new MainScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_screen is invalid. Received: " + tag);
                }
                case 5:
                {
                    if ("layout/fragment_color_layer_0".equals(tag)) {
                        return new ColorLayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_color_layer is invalid. Received: " + tag);
                }
                case 6:
                {
                    if ("layout/fragment_stickers_bottom_0".equals(tag)) {
                        return new StickersBottomBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stickers_bottom is invalid. Received: " + tag);
                }
                case 7:
                {
                    if ("layout/store_layout_0".equals(tag)) {
                        return new StoreLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for store_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from layoutIds.
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) 
    {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) 
        {
            return null;
        }
        
        // For a listed layout this only checks that the first view has a tag. It throws when the
        // tag is missing and otherwise falls through to null, since no case here builds a binding
        // from several views.
        if (layoutIds.get(layoutId) > 0) 
        {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() 
    {
        // A list with one element that holds the data binding library's own mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
