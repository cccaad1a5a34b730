precision mediump float;

uniform sampler2D u_Image;       // layer image, premultiplied alpha
uniform sampler2D u_Mask;        // committed mask, red channel (1 = erased)
uniform sampler2D u_InterMask;   // stroke in progress, red channel
uniform int u_ApplyInterMask;    // 1: merge u_InterMask into the mask
uniform int u_Restore;           // 1: the stroke removes from the mask instead of adding
uniform float u_InterMaskAlpha;  // opacity of the stroke in progress

varying vec2 v_TexCoord;

void main() {
    float m = texture2D(u_Mask, v_TexCoord).r;
    if (u_ApplyInterMask == 1) {
        float s = texture2D(u_InterMask, v_TexCoord).r * u_InterMaskAlpha;
        m = (u_Restore == 1) ? m * (1.0 - s) : m + s - m * s;
    }
    gl_FragColor = texture2D(u_Image, v_TexCoord) * (1.0 - m);
}
