/*
 * Links a vertex and a fragment shader and caches attribute and uniform locations by name, so
 * callers can bind textures and vertex data without querying GL each time. Both early returns
 * leave program at -1 and both maps empty.
 */
package c.g.a.framebuffer;

import android.opengl.GLES20;
import android.util.Log;

import app.gl.util.ProgramUtil;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

public class ShaderProgram {

    public int program = -1;
    public int vertexShader = -1;
    public int fragmentShader = -1;

    public Map<String, Integer> attributes = new HashMap<>();
    public Map<String, Integer> uniforms = new HashMap<>();

    public ShaderProgram(int vertexShader, int fragmentShader, String[] attributes, String[] uniforms) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;

        if (vertexShader == -1 || fragmentShader == -1)
            return;

        program = ProgramUtil.linkProgram(vertexShader, fragmentShader);
        if (program == -1)
            return;

        for (int i = 0; i < attributes.length; i++) {
            int loc = GLES20.glGetAttribLocation(program, attributes[i]);
            if (loc == -1)
                Log.d("SHADER", "Attribute '" + attributes[i] + "' not found");

            // Locations of -1 are still stored, so uniformLocation and setAttribute pass -1 to GL
            // for names the linker dropped.
            this.attributes.put(attributes[i], loc);
        }

        for (int i = 0; i < uniforms.length; i++) {
            int loc = GLES20.glGetUniformLocation(program, uniforms[i]);
            if (loc == -1)
                Log.d("SHADER", "Uniform '" + uniforms[i] + "' not found");

            this.uniforms.put(uniforms[i], loc);
        }
    }

    public final int uniformLocation(String name) {
        // Unknown names give -1, which glUniform calls ignore under OpenGL ES.
        if (uniforms.containsKey(name))
            return uniforms.get(name);
        else
            return -1;
    }

    /**
     * Binds the texture on the given unit and writes that unit number to the sampler uniform.
     */
    public void bindTexture(String name, int unit, Texture texture) {
        int texUnit;
        switch(unit) {
            case 1:
                texUnit = GLES20.GL_TEXTURE1;
                break;
            case 2:
                texUnit = GLES20.GL_TEXTURE2;
                break;
            case 3:
                texUnit = GLES20.GL_TEXTURE3;
                break;
            default:
                // GL_TEXTUREn constants are consecutive, so this arm gives the same value as cases
                // 1 to 3; unit 2 selects GL_TEXTURE2.
                texUnit = GLES20.GL_TEXTURE0 + unit;
                break;
        }

        GLES20.glActiveTexture(texUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId);

        // The sampler gets the plain unit number, 2 in the example above, not the GL_TEXTURE2
        // enum; the program must be current for this write to reach it.
        GLES20.glUniform1i(uniformLocation(name), unit);
    }

    public void setAttribute(String name, FloatBuffer data, int size) {
        int handle = -1;

        if (attributes.containsKey(name))
            handle = attributes.get(name);

        GLES20.glEnableVertexAttribArray(handle);
        // Stride 0 means size floats per vertex, tightly packed, read from the buffer's current
        // position.
        GLES20.glVertexAttribPointer(
                handle,
                size,
                GLES20.GL_FLOAT,
                false,
                0,
                data
        );
    }
}
