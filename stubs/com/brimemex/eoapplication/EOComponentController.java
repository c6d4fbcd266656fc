// Stand-in for the framework's controller of a user-interface component.
package com.brimemex.eoapplication;

public class EOComponentController extends EOController {
    public EOComponentController() {
    }

    public EOComponentController(EOXMLUnarchiver unarchiver) {
        super(unarchiver);
    }
}
