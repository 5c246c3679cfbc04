/*
 * addTestDevice ignores its argument.
 */
package unnamed;

/** Stand-in for the ad service's load request. It carries nothing, since no server reads it. */
public class AdLoadRequest {
    private AdLoadRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
