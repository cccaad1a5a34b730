/*
 * Compiles shaders and links programs in the current OpenGL ES 2.0 context; when the GL object
 * cannot be created or the build fails, the info log is written and -1 is returned instead of a
 * handle, so callers must test for -1 rather than GL's 0.
 */
package app.gl.util;

import android.opengl.GLES20;
import android.util.Log;

public class ProgramUtil{
	public static int linkProgram(int vertexShader,int fragmentShader){
		int program=GLES20.glCreateProgram();
		if(program==0){
			return -1;
		}
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		GLES20.glLinkProgram(program);
		int[]status=new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
		if(status[0]==0){
			Log.d("d", GLES20.glGetProgramInfoLog(program));
			// Deletes the failed program so its handle is not kept; the attached shaders are not
			// deleted here and stay with the caller.
			GLES20.glDeleteProgram(program);
			return -1;
		}
		return program;
	}
	
	public static int compileShader(int type,String source){
		int shader=GLES20.glCreateShader(type);
		if(shader==0){
			return -1;
		}
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[]status=new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if(status[0]==0){
			Log.d("d", GLES20.glGetShaderInfoLog(shader));
			GLES20.glDeleteShader(shader);
			return -1;
		}
		return shader;
	}
	
	
}
