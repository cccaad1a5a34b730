package app.gl.util;

import android.opengl.GLES20;

import app.model2.Rgba;

public class GlState{
    
    public static Rgba clearColor=new Rgba(0.0f,0.0f,0.0f,1.0f);
    /** Constant colour last given to glBlendColor; BrushRenderer keeps its rgb and sets alpha. */
    public static Rgba blendColor=new Rgba(0.0f,0.0f,0.0f,0.0f);
    
    public static void applyDefaultBlend(){
        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
        // Expects premultiplied-alpha colours: the source is added unscaled, the destination is
        // scaled by one minus source alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE,GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }
    
    public static void applyBlend(int equation,int src,int dst){
        GLES20.glBlendEquation(equation);
        GLES20.glBlendFunc(src,dst);
    }
    
    /** Back to the default premultiplied-alpha blend after a pass that changed it. */
    public static void reset(){
        applyDefaultBlend();
    }
    
    
}
