// stand-in
package com.melnelor.dcc.security.auth.api;

public interface BasePermission {
}
