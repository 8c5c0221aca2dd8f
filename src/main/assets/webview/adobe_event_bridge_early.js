// Injected as the page starts: marks the current touch as consumed when the page prevents its
// default, even if the page also stops it from reaching adobe_event_bridge.js's listeners.
(function () {
    if (window.adobeDPSTouchConsumed !== undefined) return;
    window.adobeDPSTouchConsumed = false;
    var preventDefault = Event.prototype.preventDefault;
    Event.prototype.preventDefault = function () {
        if (this.type.indexOf('touch') === 0) window.adobeDPSTouchConsumed = true;
        return preventDefault.apply(this, arguments);
    };
})();
