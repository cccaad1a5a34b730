package app.gl.util;

import app.render.mesh.Mesh;

/**
 * Shared quad geometry. fullQuad covers the unit square 0..1, so a model matrix that translates
 * to a corner and scales by a size draws a rectangle; centeredQuad and the dot positions are
 * centred on the origin (-0.5..0.5), for transforms that place a centre.
 * Texture coordinates follow the positions, (0,0) at the first vertex.
 */
public class QuadGeometry {
    public static final float[] fullQuadPositions = {0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f};
    public static final float[] dotPositions = {-0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f, 0.5f, -0.5f};
    /**
     * These match fullQuadPositions, so each vertex's texture coordinate equals its fullQuad
     * position.
     */
    public static final float[] texCoords = {0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f};
    /**
     * Two triangles, (0,1,2) and (0,2,3), share the diagonal from vertex 0 to vertex 2.
     */
    public static final short[] quadIndices = {0, 1, 2, 0, 2, 3};

    /**
     * Both meshes receive the same index and texture coordinate arrays.
     */
    public static final Mesh fullQuad = new Mesh(fullQuadPositions, quadIndices, texCoords);
    public static final Mesh centeredQuad = new Mesh(dotPositions, quadIndices, texCoords);
}
