precision mediump float;

uniform vec2 u_Resolution; // image size in pixels
uniform float u_Scale;     // checker cell size in pixels

varying vec2 v_Position;

void main() {
    vec2 cell = floor(v_Position * u_Resolution / u_Scale);
    float odd = mod(cell.x + cell.y, 2.0);
    gl_FragColor = vec4(vec3(mix(1.0, 0.8, odd)), 1.0);
}
