/*
 * Decides whether a failed load should be retried. Each of several remote flags suppresses the
 * retry for its own set of error codes. When no rule matches, the load is dispatched again with
 * the same format, error code and delay. A suppressed retry only logs a warning that includes the
 * loader's endpoint.
 */
package app.ads.banner;

import garbeMex.cursConsoleData.analytics.config.RemoteConfig;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

// Обработчик повторной загрузки Ad при ошибке
class RetryLoadTask implements Runnable {

    final BaseAdLoader controller;
    final int errorCode;
    final int adFormat;
    final long delayMillis;

    RetryLoadTask(BaseAdLoader loader, int errorCode, int adFormat, long delayMillis) {
        this.controller = loader;
        this.errorCode = errorCode;
        this.adFormat = adFormat;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // Any matching rule breaks out of this labelled block to the logging step. For example,
        // with flag Victor on, error code 1 is never retried, while code 3 is still retried unless
        // flag India is on.
        skip: {
            // Не перезагружать, если включен флаг или премиум-статус
            if (RemoteConfig.isFlagGamma2() || controller.isPremium) {
                // Premium status alone, even with flag Gamma2 off, is enough to suppress codes 0,
                // 8 and 10.
                if (errorCode == 0 || errorCode == 8 || errorCode == 10) {
                    break skip;
                }
            }

            if (RemoteConfig.isFlagVictor()) {
                if (errorCode == 1) {
                    break skip;
                }
            }

            if (RemoteConfig.isFlagLambda4()) {
                if (errorCode == 2 || errorCode == 6 || errorCode == 7 || errorCode == 9) {
                    break skip;
                }
            }

            if (RemoteConfig.isFlagIndia()) {
                if (errorCode == 3 || errorCode == 4 || errorCode == 5) {
                    break skip;
                }
            }

            // Повторный запуск очереди загрузки
            controller.dispatchRequestAuto(adFormat, errorCode, delayMillis);
            // Returning here keeps a dispatched retry from also being logged as skipped.
            return;
        }

        // Повторная загрузка пропущена — запись в лог
        FileLogger.logWarning(StringDecoder.decodeWithKey((byte) -122, new byte[]{}, new byte[]{}),
                controller.buildEndpoint() + StringDecoder.decodeWithSalt(new byte[]{}, new byte[]{}, (byte) -122));
    }
}
