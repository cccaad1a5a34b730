attribute vec2 a_Position;
attribute vec2 a_TexCoord;

uniform mat4 u_ProjM;
uniform mat4 u_ModelM;

varying vec2 v_TexCoord;

void main() {
    v_TexCoord = a_TexCoord;
    gl_Position = u_ProjM * u_ModelM * vec4(a_Position, 0.0, 1.0);
}
