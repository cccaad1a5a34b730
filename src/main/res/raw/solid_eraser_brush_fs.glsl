precision mediump float;

void main() {
    // Solid full coverage; the Java side sets no colour, hardness or opacity uniforms.
    gl_FragColor = vec4(1.0, 0.0, 0.0, 1.0);
}
