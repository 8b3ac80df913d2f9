/*
 * Declares a final class with no members besides its private no-argument constructor.
 */
package android;

@SuppressWarnings("all")
public final class UnusedStubTestTest {
    private UnusedStubTestTest() {}
}
