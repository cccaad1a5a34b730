precision mediump float;

uniform sampler2D u_Texture; // soft brush dab
uniform float u_Alpha;       // brush hardness, 0..1
uniform float u_Pow;         // falloff exponent

varying vec2 v_TexCoord;

void main() {
    float v = pow(texture2D(u_Texture, v_TexCoord).r, u_Pow) * u_Alpha;
    gl_FragColor = vec4(v, 0.0, 0.0, 1.0);
}
