package com.fenterix.ems.fm.client.inf;

public interface ManageFMWindowInf {
}
