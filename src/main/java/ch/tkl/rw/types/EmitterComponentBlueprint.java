/*
 * Holds an emitter component's configuration: a particle cap, nested emitter and particle property
 * objects, texture choice and frame animation settings, a shader name and a bounding radius.
 */
package ch.tkl.rw.types;

public class EmitterComponentBlueprint {
    private int _iMaxParticles;
    private EmitterBPProp _sEmitterProperties;
    private ParticleBPProp _sParticleProperties;
    private Boolean _bRandomizeTexture;
    private String _texID;
    private int _iRowColumnSize;
    private float _fFrameSwitchTime;
    private String shaderName;
    private float boundingRadius;

    /**
     * Nested pair of texture identifiers, an ID and a name ID, with no accessors.
     */
    public static class EmitterTextureInfo {
        private String _texID;
        private String _texNameID;
    }
    
}
