precision mediump float;

uniform sampler2D u_SrcMask; // red channel
uniform sampler2D u_DstMask; // red channel

varying vec2 v_TexCoord;

void main() {
    float s = texture2D(u_SrcMask, v_TexCoord).r;
    float d = texture2D(u_DstMask, v_TexCoord).r;
    // Union of the two masks: s + d - s*d
    gl_FragColor = vec4(s + d - s * d, 0.0, 0.0, 1.0);
}
