precision mediump float;

uniform sampler2D u_Texture;
uniform float u_Opacity;

varying vec2 v_TexCoord;

void main() {
    // Premultiplied alpha: opacity scales all four channels.
    gl_FragColor = texture2D(u_Texture, v_TexCoord) * u_Opacity;
}
