package openweathermap;

/**
 * Part of the OpenWeatherMap helper replacement: the result of a current-weather request.
 */
public interface CurrentWeatherCallback {
    void onSuccess(CurrentWeather currentWeather);

    void onFailure(Throwable throwable);
}
