// Untextured quad. v_Position is the unit-quad position, used as a texture coordinate by the
// fragment shaders that need one (fast_blur_fs, transparent_bg_fs).
attribute vec2 a_Position;

uniform mat4 u_ProjM;
uniform mat4 u_ModelM;

varying vec2 v_Position;

void main() {
    v_Position = a_Position;
    gl_Position = u_ProjM * u_ModelM * vec4(a_Position, 0.0, 1.0);
}
