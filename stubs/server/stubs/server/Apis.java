package stubs.server;

/** Registers the handlers of every route class with the backend stand-in. */
final class Apis {
    private static boolean registered;

    static synchronized void registerAll() {
        if (registered) {
            return;
        }
        registered = true;
        StartApis.register();
        ScreensApis.register();
        EcgApis.register();
        CommApis.register();
        DoctorTeamApis.register();
        HealthRecordApis.register();
        MallPageApis.register();
    }
}
