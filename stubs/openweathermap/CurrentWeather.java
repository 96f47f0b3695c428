/*
 * Wraps a current-weather reply as JSON and reads each field when asked with org.json's opt
 * getters, so a missing key gives 0, NaN for doubles or an empty string; an absent main, wind,
 * clouds, sys or weather entry becomes an empty object, and an absent weather array an empty list.
 */
package openweathermap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the OpenWeatherMap helper replacement: the current-weather reply, read from the
 * service's JSON. Times are Unix seconds; timezone is the city's offset from UTC in seconds.
 */
public class CurrentWeather {
    private final JSONObject json;

    public CurrentWeather(JSONObject json) {
        this.json = json;
    }

    public String getName() {
        return json.optString("name");
    }

    public long getDt() {
        return json.optLong("dt");
    }

    public int getTimezone() {
        return json.optInt("timezone");
    }

    public int getVisibility() {
        return json.optInt("visibility");
    }

    public Main getMain() {
        return new Main(json.optJSONObject("main"));
    }

    public Wind getWind() {
        return new Wind(json.optJSONObject("wind"));
    }

    public Clouds getClouds() {
        return new Clouds(json.optJSONObject("clouds"));
    }

    public Sys getSys() {
        return new Sys(json.optJSONObject("sys"));
    }

    public List<Weather> getWeather() {
        List<Weather> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("weather");
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new Weather(array.optJSONObject(i)));
        }
        return list;
    }

    public static class Main {
        private final JSONObject json;

        Main(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public double getTemp() {
            return json.optDouble("temp");
        }

        public double getFeelsLike() {
            return json.optDouble("feels_like");
        }

        public int getPressure() {
            return json.optInt("pressure");
        }

        public int getHumidity() {
            return json.optInt("humidity");
        }
    }

    public static class Wind {
        private final JSONObject json;

        Wind(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public double getSpeed() {
            return json.optDouble("speed");
        }
    }

    public static class Clouds {
        private final JSONObject json;

        Clouds(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public int getAll() {
            return json.optInt("all");
        }
    }

    public static class Sys {
        private final JSONObject json;

        Sys(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public String getCountry() {
            return json.optString("country");
        }

        public long getSunrise() {
            return json.optLong("sunrise");
        }

        public long getSunset() {
            return json.optLong("sunset");
        }
    }

    public static class Weather {
        private final JSONObject json;

        Weather(JSONObject json) {
            this.json = json == null ? new JSONObject() : json;
        }

        public String getDescription() {
            return json.optString("description");
        }
    }
}
