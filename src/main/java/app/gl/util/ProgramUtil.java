package app.gl.util;

import android.opengl.GLES20;
import android.util.Log;

public class ProgramUtil{
	/**
	 * Returns the linked program, or -1 if creation or linking fails, so callers check for -1
	 * rather than 0.
	 */
	public static int linkProgram(int vertexShader,int fragmentShader){
		int program=GLES20.glCreateProgram();
		if(program==0){
			return -1;
		}
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		GLES20.glLinkProgram(program);
		int[]arr=new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, arr, 0);
		if(arr[0]==0){
			Log.d("d", GLES20.glGetProgramInfoLog(program));
			// A failed program is deleted here, but the shaders passed in are not.
			GLES20.glDeleteProgram(program);
			return -1;
		}
		return program;
	}
	
	/**
	 * Returns the compiled shader, or -1 on failure; a shader that fails to compile is deleted
	 * first.
	 */
	public static int compileShader(int type,String source){
		int h=GLES20.glCreateShader(type);
		if(h==0){
			return -1;
		}
		GLES20.glShaderSource(h, source);
		GLES20.glCompileShader(h);
		int[]arr=new int[1];
		GLES20.glGetShaderiv(h, GLES20.GL_COMPILE_STATUS, arr, 0);
		if(arr[0]==0){
			Log.d("d", GLES20.glGetShaderInfoLog(h));
			GLES20.glDeleteShader(h);
			return -1;
		}
		return h;
	}
	
	
}
