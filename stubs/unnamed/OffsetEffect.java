package unnamed;

/** Stand-in for the effect that EffectSpec builds: an offset and the shader it applies to (null for none). */
public final class OffsetEffect implements Effect {
    public final float offsetX;
    public final float offsetY;
    public final ShaderRef shader;

    public OffsetEffect(float offsetX, float offsetY, ShaderRef shader) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shader = shader;
    }
}
