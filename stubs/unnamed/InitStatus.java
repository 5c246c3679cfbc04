package unnamed;

/** Stand-in for the ad service's start-up status; nothing reads it. */
public class InitStatus {
}
