/*
 * Turns a percentage into a value in the parameter range of a filter effect. The constructor picks
 * one Adjuster subclass by the effect's runtime type and binds the effect into it. Callers then
 * call apply on adjuster with the percentage, and the subclass converts it, mostly through
 * interpolate, and writes it to the effect. Effect types with no matching test fall back to
 * DefaultAdjuster, which writes an intensity and sends a change notification itself.
 */
package com.jalrevik.backgroundchanger.util;

public class EffectAdjuster {
    public final Adjuster<? extends Effect> adjuster;

    /**
     * The instanceof tests run in order and the first match wins, so if one effect class extends
     * another, the subclass test must come first or it gets the parent's adjuster.
     */
    public EffectAdjuster(Effect effect) {
        if (effect instanceof ExposureEffect) {
            this.adjuster = new ExposureAdjuster();
        } else if (effect instanceof SaturationEffect) {
            this.adjuster = new SaturationAdjuster();
        } else if (effect instanceof ContrastEffect) {
            this.adjuster = new ContrastAdjuster();
        } else if (effect instanceof SharpnessEffect) {
            this.adjuster = new SharpnessAdjuster();
        } else if (effect instanceof BrightnessEffect) {
            this.adjuster = new BrightnessAdjuster();
        } else if (effect instanceof ChainedEffect) {
            this.adjuster = new ChainedAdjuster();
        } else if (effect instanceof VignetteEffect) {
            this.adjuster = new VignetteAdjuster();
        } else if (effect instanceof BlurEffect) {
            this.adjuster = new BlurAdjuster();
        } else if (effect instanceof HueEffect) {
            this.adjuster = new HueAdjuster();
        } else if (effect instanceof GrainEffect) {
            this.adjuster = new GrainAdjuster();
        } else if (effect instanceof QualityEffect) {
            this.adjuster = new QualityAdjuster();
        } else if (effect instanceof ScaleEffect) {
            this.adjuster = new ScaleAdjuster();
        } else if (effect instanceof OffsetEffect) {
            this.adjuster = new OffsetAdjuster();
        } else if (effect instanceof TiltShiftEffect) {
            this.adjuster = new TiltShiftAdjuster();
        } else if (effect instanceof OpacityEffect) {
            this.adjuster = new OpacityAdjuster();
        } else if (effect instanceof StrengthEffect) {
            this.adjuster = new StrengthAdjuster();
        } else if (effect instanceof DualRangeEffect) {
            this.adjuster = new DualRangeAdjuster();
        } else if (effect instanceof TemperatureEffect) {
            this.adjuster = new TemperatureAdjuster();
        } else if (effect instanceof VibranceEffect) {
            this.adjuster = new VibranceAdjuster();
        } else if (effect instanceof ShadowEffect) {
            this.adjuster = new ShadowAdjuster();
        } else {
            // Reached for any effect that matches none of the tests above, including null, since
            // instanceof is false for null. The raw cast on the next statement is needed to assign
            // to the wildcard-typed field.
            this.adjuster = new DefaultAdjuster();
        }

        ((Adjuster) this.adjuster).effect = effect;
    }


    /**
     * Non-static inner class, so each adjuster belongs to one EffectAdjuster. The outer
     * constructor sets effect once, and apply dereferences it, so it must not run before that.
     */
    public abstract class Adjuster<T extends Effect> {
        public T effect;

        public abstract void apply(int i);

        public Adjuster() {
        }

        /**
         * Linear map of 0..100 onto start..end with no clamping: percentage 25 with -4 and 4 gives
         * -4 + 8*25/100 = -2, while 150 gives 8, past the end.
         */
        public float interpolate(int percentage, float start, float end) {
            return start + (((end - start) * ((float) percentage)) / 100.0f);
        }
    }

    /**
     * Contrast spans 0 to 2, so 50 gives 1.0.
     */
    public class ContrastAdjuster extends Adjuster<ContrastEffect> {
        public ContrastAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((ContrastEffect) this.effect).setValue(interpolate(i, 0.0f, 2.0f));
        }
    }

    /**
     * Exposure spans -4 to 4 and is 0 at percentage 50.
     */
    public class ExposureAdjuster extends Adjuster<ExposureEffect> {
        public ExposureAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((ExposureEffect) this.effect).setValue(interpolate(i, -4.0f, 4.0f));
        }
    }

    /**
     * Saturation spans 0 to 2; 50 gives 1.0.
     */
    public class SaturationAdjuster extends Adjuster<SaturationEffect> {
        public SaturationAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((SaturationEffect) this.effect).setValue(interpolate(i, 0.0f, 2.0f));
        }
    }

    /**
     * Drives only the second filter in the chain, over 0 to 5. That filter must exist and be a
     * BlurEffect, or the lookup or the cast throws.
     */
    public class ChainedAdjuster extends Adjuster<ChainedEffect> {
        public ChainedAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((BlurEffect) ((ChainedEffect) this.effect).filters.get(1)).setValue(interpolate(i, 0.0f, 5.0f));
        }
    }

    /**
     * Brightness spans -1 to 1; 75 gives -1 + 2*75/100 = 0.5.
     */
    public class BrightnessAdjuster extends Adjuster<BrightnessEffect> {
        public BrightnessAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((BrightnessEffect) this.effect).setValue(interpolate(i, -1.0f, 1.0f));
        }
    }

    /**
     * Sharpness spans 0 to 3; 50 gives 1.5.
     */
    public class SharpnessAdjuster extends Adjuster<SharpnessEffect> {
        public SharpnessAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((SharpnessEffect) this.effect).setValue(interpolate(i, 0.0f, 3.0f));
        }
    }

    /**
     * Writes the secondary value, not the main one, over 0 to 4.
     */
    public class VignetteAdjuster extends Adjuster<VignetteEffect> {
        public VignetteAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((VignetteEffect) this.effect).setSecondaryValue(interpolate(i, 0.0f, 4.0f));
        }
    }

    /**
     * Blur spans 0 to 5, the same range the chained adjuster gives its blur stage.
     */
    public class BlurAdjuster extends Adjuster<BlurEffect> {
        public BlurAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((BlurEffect) this.effect).setValue(interpolate(i, 0.0f, 5.0f));
        }
    }

    /**
     * Hue spans 0 to 360; 25 gives 90.
     */
    public class HueAdjuster extends Adjuster<HueEffect> {
        public HueAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((HueEffect) this.effect).setValue(interpolate(i, 0.0f, 360.0f));
        }
    }

    public class GrainAdjuster extends Adjuster<GrainEffect> {
        public GrainAdjuster() {
            super();
        }

        /**
         * Uses integer arithmetic instead of interpolate, so the result is a whole number from 1
         * to 50: 0 gives 1, 50 gives 2450/100 = 24 plus 1 = 25, and 100 gives 50.
         */
        @Override
        public void apply(int i) {
            ((GrainEffect) this.effect).setValue((i * 49) / 100 + 1);
        }
    }

    /**
     * Quality spans 1 to 100 as a float, so 50 gives 1 + 99*50/100 = 50.5, not a whole number.
     */
    public class QualityAdjuster extends Adjuster<QualityEffect> {
        public QualityAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((QualityEffect) this.effect).setValue(interpolate(i, 1.0f, 100.0f));
        }
    }

    /**
     * Scale spans 0 to 2; 50 gives 1.0.
     */
    public class ScaleAdjuster extends Adjuster<ScaleEffect> {
        public ScaleAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((ScaleEffect) this.effect).setValue(interpolate(i, 0.0f, 2.0f));
        }
    }

    /**
     * Offset spans -10 to 10 and is 0 at 50.
     */
    public class OffsetAdjuster extends Adjuster<OffsetEffect> {
        public OffsetAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((OffsetEffect) this.effect).setValue(interpolate(i, -10.0f, 10.0f));
        }
    }

    public class TiltShiftAdjuster extends Adjuster<TiltShiftEffect> {
        public TiltShiftAdjuster() {
            super();
        }

        /**
         * Sets the secondary and the main value to the same 0 to 1 number, secondary first.
         */
        @Override
        public void apply(int i) {
            ((TiltShiftEffect) this.effect).setSecondaryValue(interpolate(i, 0.0f, 1.0f));
            ((TiltShiftEffect) this.effect).setValue(interpolate(i, 0.0f, 1.0f));
        }
    }

    /**
     * Opacity spans 0 to 1 directly.
     */
    public class OpacityAdjuster extends Adjuster<OpacityEffect> {
        public OpacityAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((OpacityEffect) this.effect).setValue(interpolate(i, 0.0f, 1.0f));
        }
    }

    public class StrengthAdjuster extends Adjuster<StrengthEffect> {
        public StrengthAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((StrengthEffect) this.effect).setValue(interpolate(i, 0.0f, 1.0f));
        }
    }

    public class DualRangeAdjuster extends Adjuster<DualRangeEffect> {
        public DualRangeAdjuster() {
            super();
        }

        /**
         * One 0 to 1 value goes to setValue and to both firstValue and secondValue. Each field is
         * written at once, but setFloat on its location runs only after the effect is initialized,
         * so earlier calls store the values without sending them.
         */
        @Override
        public void apply(int i) {
            ((DualRangeEffect) this.effect).setValue(interpolate(i, 0.0f, 1.0f));
            DualRangeEffect firstRange = (DualRangeEffect) this.effect;
            float first = firstRange.firstValue = interpolate(i, 0.0f, 1.0f);
            if (firstRange.initialized) {
                firstRange.setFloat(firstRange.firstValueLocation, first);
            }
            DualRangeEffect secondRange = (DualRangeEffect) this.effect;
            float second = secondRange.secondValue = interpolate(i, 0.0f, 1.0f);
            if (secondRange.initialized) {
                secondRange.setFloat(secondRange.secondValueLocation, second);
            }
        }
    }

    /**
     * Temperature spans 2000 to 8000; 50 gives 2000 + 6000*50/100 = 5000.
     */
    public class TemperatureAdjuster extends Adjuster<TemperatureEffect> {
        public TemperatureAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((TemperatureEffect) this.effect).setValue(interpolate(i, 2000.0f, 8000.0f));
        }
    }

    public class VibranceAdjuster extends Adjuster<VibranceEffect> {
        public VibranceAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((VibranceEffect) this.effect).setValue(interpolate(i, 0.0f, 1.0f));
        }
    }

    /**
     * Only the secondary value changes, over 0 to 1.
     */
    public class ShadowAdjuster extends Adjuster<ShadowEffect> {
        public ShadowAdjuster() {
            super();
        }

        @Override
        public void apply(int i) {
            ((ShadowEffect) this.effect).setSecondaryValue(interpolate(i, 0.0f, 1.0f));
        }
    }

    public class DefaultAdjuster extends Adjuster<DefaultEffect> {
        public DefaultAdjuster() {
            super();
        }

        /**
         * Writes intensity straight into the field with no setter, so it must send the
         * EffectUpdate itself for listeners to see the change.
         */
        @Override
        public void apply(int i) {
            ((DefaultEffect) this.effect).intensity = interpolate(i, 0.0f, 1.0f);
            ((DefaultEffect) this.effect).notifyChanged(new EffectUpdate((DefaultEffect) this.effect));
        }
    }
}
