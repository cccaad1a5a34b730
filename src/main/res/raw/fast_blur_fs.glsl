precision mediump float;

uniform sampler2D u_Texture;
uniform vec2 u_Resolution; // target size in pixels
uniform vec2 u_Direction;  // step in pixels, (0, d) vertical or (d, 0) horizontal
uniform int u_Type;        // 0: 5-tap gaussian, otherwise 5-tap box

varying vec2 v_Position;

void main() {
    vec2 d = u_Direction / u_Resolution;
    vec4 c0 = texture2D(u_Texture, v_Position);
    vec4 c1 = texture2D(u_Texture, v_Position + d) + texture2D(u_Texture, v_Position - d);
    vec4 c2 = texture2D(u_Texture, v_Position + 2.0 * d) + texture2D(u_Texture, v_Position - 2.0 * d);
    if (u_Type == 0) {
        gl_FragColor = c0 * 0.375 + c1 * 0.25 + c2 * 0.0625;
    } else {
        gl_FragColor = (c0 + c1 + c2) * 0.2;
    }
}
