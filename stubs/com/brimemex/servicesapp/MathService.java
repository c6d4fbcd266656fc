// Stand-in application's Math service.
package com.brimemex.servicesapp;

public class MathService {
    public Integer add(Integer a, Integer b) {
        return a + b;
    }
}
