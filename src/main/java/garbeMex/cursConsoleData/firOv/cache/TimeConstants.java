package garbeMex.cursConsoleData.firOv.cache;

public interface TimeConstants {
    int ONE = 1;
    int SECONDS_PER_MINUTE = 60;
    int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * SECONDS_PER_MINUTE;
    int SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
}
