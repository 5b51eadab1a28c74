// Stand-in for BlurView's BlurAlgorithm (com.eightbitlab:blurview, not served by any registry): the
// blur implementation a BlurView is set up with.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
