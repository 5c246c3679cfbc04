/*
 * One method, transform, which takes input and output byte arrays and returns nothing.
 */
package unnamed;

/**
 * One step of a bitsliced circuit. The implementations work on the words of the CipherState they
 * were built with, not on the two arrays.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
