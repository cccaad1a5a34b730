package app.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.GalleryBindingImpl;
import app.ui.binding2.ImageItemBindingImpl;
import app.ui.binding2.MainScreenBindingImpl;
import app.ui.binding2.UnsplashPageBindingImpl;

import b.k.b_2;
import b.k.d_2;
import b.k.i.b.a_2;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends b_2 
{
    /**
     * Maps layout resource ids to the case numbers 1 to 4 used in the switch below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);
    
    static 
    {
        layoutIds.put(LayoutResources.fragment_gallery, 1);
        layoutIds.put(LayoutResources.fragment_usplash_page, 2);
        layoutIds.put(LayoutResources.image_item, 3);
        layoutIds.put(LayoutResources.main_screen, 4);
    }
    
    @Override
    public ViewDataBinding a(d_2 bindingComponent, View view, int layoutId) 
    {
        // SparseIntArray.get returns 0 for a missing key, so an unregistered layout skips the
        // block and yields null.
        int localizedLayoutId = layoutIds.get(layoutId);
        
        if (localizedLayoutId > 0) 
        {
            // Each view's tag must be "layout/<name>_0". A missing tag throws RuntimeException,
            // and a different tag throws IllegalArgumentException.
            final Object tag = view.getTag();
            
            if (tag == null) 
            {
                throw new RuntimeException("view must have a tag");
            }
            
            switch (localizedLayoutId) 
            {
                case 1:
                {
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
            }
        }
        // Reached only for layouts that are not in layoutIds.
        return null;
    }
    
    /**
     * Overload for layouts with several root views. It checks only that the first view has a tag
     * and returns null in every case.
     */
    @Override
    public ViewDataBinding a(d_2 bindingComponent, View[] views, int layoutId) 
    {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) 
        {
            return null;
        }
        
        if (layoutIds.get(layoutId) > 0) 
        {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public List<b_2> a() 
    {
        // A list with one element that holds the single a_2 instance.
        ArrayList<b_2> result = new ArrayList<b_2>(1);
        result.add(new a_2());
        return result;
    }
}
