/*
 * Activates YandexMetrica once per process with the API key from the metrica string resource, then
 * turns on automatic tracking of activity changes, all before any activity is created.
 */
package app.maps.mods.myapplication;

import android.app.Application;

import app.maps.mods.transformers.R;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Создание расширенной конфигурации.
        YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder(getResources().getString(R.string.metrica));

        YandexMetrica.activate(getApplicationContext(), configBuilder.build());

        // Автоматическое отслеживание переходов между Activity.
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
