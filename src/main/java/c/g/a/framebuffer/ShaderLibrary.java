/*
 * Compiles shaders named in a raw list resource and links them into named programs. loadShaders
 * must run for both the vertex and the fragment type before createProgram, which looks up compiled
 * ids by the same names the list used.
 */
package c.g.a.framebuffer;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import app.util.AppUtils;
import app.gl.util.ProgramUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class ShaderLibrary {

    public HashMap<String, ShaderProgram> programs = new HashMap<>();
    public HashMap<String, Integer> shaderIds = new HashMap<>();

    public void loadShaders(Context ctx, int type, int listResource) {
        final Resources res = ctx.getResources();
        final InputStream inputStream = res.openRawResource(listResource);

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        try {
            String line;
            // Each line names a raw shader resource to compile
            while ((line = reader.readLine()) != null) {
                // The line itself is the resource name, so it must match a raw resource in the app
                // package exactly; a repeated name overwrites the earlier id in shaderIds.
                int resId = res.getIdentifier(line, "raw", ctx.getPackageName());

                String source = AppUtils.readRawText(ctx, resId);

                int shaderId = ProgramUtil.compileShader(type, source);
                Log.d("f", line);

                shaderIds.put(line, shaderId);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void createProgram(String name, String vertexId, String fragId, String[] attributes, String[] uniforms) {
        // A name never loaded makes shaderIds.get return null, and unboxing that to int throws
        // NullPointerException.
        ShaderProgram program = new ShaderProgram(
                shaderIds.get(vertexId),
                shaderIds.get(fragId),
                attributes, uniforms);

        programs.put(name, program);
    }
}
