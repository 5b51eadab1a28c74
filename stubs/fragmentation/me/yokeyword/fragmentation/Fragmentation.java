// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): the global
// settings installed once by the application. The stack-view debug bubble that the mode selects is
// not drawn by this stand-in; the settings are only kept.
package me.yokeyword.fragmentation;

public final class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation installed;

    private final int stackViewMode;
    private final boolean debug;

    private Fragmentation(FragmentationBuilder builder) {
        stackViewMode = builder.stackViewMode;
        debug = builder.debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static final class FragmentationBuilder {
        private int stackViewMode = NONE;
        private boolean debug;

        FragmentationBuilder() {
        }

        public FragmentationBuilder stackViewMode(int mode) {
            stackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                installed = new Fragmentation(this);
                return installed;
            }
        }
    }
}
