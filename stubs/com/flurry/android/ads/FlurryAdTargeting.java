package com.flurry.android.ads;

/**
 * Stand-in for the Flurry SDK (an ad service, not rebuilt): the targeting sent with a fetch.
 */
public class FlurryAdTargeting {
    private Integer age;
    private FlurryGender gender;
    private String location;

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(FlurryGender gender) {
        this.gender = gender;
    }

    public void setLocation(float latitude, float longitude) {
        location = latitude + "," + longitude;
    }

    @Override
    public String toString() {
        return "age=" + age + " gender=" + gender + " location=" + location;
    }
}
