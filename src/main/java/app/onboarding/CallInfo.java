package app.onboarding;

public class CallInfo {
    public String operator;
    public String location;

    // Expects "operator,location,...,1..."; fields not present become "Unknown".
    public CallInfo parse(String input) {
        // Inputs of ten characters or fewer give null instead of a CallInfo.
        if (input.length() <= 10)
            return null;

        CallInfo call = new CallInfo();

        // Only the text before the first ",1" is split. For example, "a,,1..." keeps "a," and
        // split drops the trailing empty field, so the location is "Unknown".
        // Input without a ",1" is split whole.
        String string = input.substring(0, input.indexOf(",1") == -1 ? input.length() : input.indexOf(",1"));
        String[] parts = string.split(",");

        call.operator = parts != null && parts.length > 0 ? parts[0] : "Unknown";
        call.location = parts != null && parts.length > 1 ? parts[1] : "Unknown";

        return call;
    }
}
