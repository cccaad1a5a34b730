/*
 * ShaderLibrary subclass that adds no fields or methods.
 */
package app.editor;

import c.g.a.framebuffer.ShaderLibrary;

public class ShaderRegistryImpl extends ShaderLibrary {
}
