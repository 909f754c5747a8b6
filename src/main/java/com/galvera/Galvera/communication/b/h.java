package com.galvera.Galvera.communication.b;

public interface h {
    void a(String answer);
    void a(Exception failure);
}
