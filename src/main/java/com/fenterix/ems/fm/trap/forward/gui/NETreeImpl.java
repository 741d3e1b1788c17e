package com.fenterix.ems.fm.trap.forward.gui;

public class NETreeImpl {
}
